/*
 * Plain holder of two strings, type and url, with a toString that wraps each in single quotes, so
 * an unset field prints as 'null'.
 */
package com.evtevia.jpush;

public class NoficationExtra {

    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "NoficationExtra{" +
                "type='" + type + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
