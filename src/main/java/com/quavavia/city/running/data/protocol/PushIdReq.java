/*
 * Carries token, type and push_client_id as Strings behind getters and setters, with a toString
 * that lists all three.
 */
package com.quavavia.city.running.data.protocol;

public class PushIdReq {

    private String token;
    private String type;
    /**
     * push_client_id also appears in LoginReq and RegisterReq. Each class holds its own reference,
     * so setting it here does not change those objects.
     */
    private String push_client_id;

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

    public String getPush_client_id() {
        return push_client_id;
    }

    public void setPush_client_id(String push_client_id) {
        this.push_client_id = push_client_id;
    }

    @Override
    public String toString() {
        return "PushIdReq{" +
                "token='" + token + '\'' +
                ", type='" + type + '\'' +
                ", push_client_id='" + push_client_id + '\'' +
                '}';
    }
}
