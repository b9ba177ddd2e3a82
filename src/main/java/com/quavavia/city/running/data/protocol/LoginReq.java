/*
 * Holds three String values, mobile, password and push_client_id, in a mutable bean with one
 * getter and one setter per field and a toString.
 */
package com.quavavia.city.running.data.protocol;

public class LoginReq {

    /**
     * Every field starts as null. The setters store whatever they get, without any check or
     * trimming, so nothing here makes sure a value is present.
     */
    private String mobile;
    private String password;
    private String push_client_id;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPush_client_id() {
        return push_client_id;
    }

    public void setPush_client_id(String push_client_id) {
        this.push_client_id = push_client_id;
    }

    @Override
    public String toString() {
        return "LoginReq{" +
                "mobile='" + mobile + '\'' +
                ", password='" + password + '\'' +
                ", push_client_id='" + push_client_id + '\'' +
                '}';
    }
}
