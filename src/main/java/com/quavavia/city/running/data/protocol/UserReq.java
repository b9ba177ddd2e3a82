/*
 * Holds a token and a type as Strings with getters, setters and a toString that prints both. A
 * field that was never set prints as the text null.
 */
package com.quavavia.city.running.data.protocol;

public class UserReq {

    private String token;
    private String type;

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

    @Override
    public String toString() {
        return "UserReq{" +
                "token='" + token + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
