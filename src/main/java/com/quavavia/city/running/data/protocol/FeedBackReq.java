/*
 * Three-string holder of token, type and content, with getters, setters and a quoting toString.
 */
package com.quavavia.city.running.data.protocol;

public class FeedBackReq {

    private String token;
    private String type;
    private String content;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "FeedBackReq{" +
                "token='" + token + '\'' +
                ", type='" + type + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
