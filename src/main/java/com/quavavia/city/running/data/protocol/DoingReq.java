/*
 * Five-string holder of a token, order_type, the sender's name and mobile, and a user note, with
 * getters, setters and a toString that quotes each value.
 */
package com.quavavia.city.running.data.protocol;

public class DoingReq {

    private String token;
    /**
     * Kept as a string, so no numeric range is enforced here.
     */
    private String order_type;
    private String send_user_name;
    private String send_user_mobile;
    /**
     * Free text; toString wraps it in single quotes without escaping any quote inside it.
     */
    private String user_note;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getSend_user_name() {
        return send_user_name;
    }

    public void setSend_user_name(String send_user_name) {
        this.send_user_name = send_user_name;
    }

    public String getSend_user_mobile() {
        return send_user_mobile;
    }

    public void setSend_user_mobile(String send_user_mobile) {
        this.send_user_mobile = send_user_mobile;
    }

    public String getUser_note() {
        return user_note;
    }

    public void setUser_note(String user_note) {
        this.user_note = user_note;
    }

    @Override
    public String toString() {
        return "DoingReq{" +
                "token='" + token + '\'' +
                ", order_type='" + order_type + '\'' +
                ", send_user_name='" + send_user_name + '\'' +
                ", send_user_mobile='" + send_user_mobile + '\'' +
                ", user_note='" + user_note + '\'' +
                '}';
    }
}
