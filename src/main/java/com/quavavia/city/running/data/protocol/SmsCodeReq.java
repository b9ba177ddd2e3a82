/*
 * Holds mobile, sence and type as Strings, with a getter and setter for each and a toString that
 * prints all three.
 */
package com.quavavia.city.running.data.protocol;

public class SmsCodeReq {

    private String mobile;
    /**
     * sence is spelled this way in the field, in its accessors and in toString, so a rename has to
     * change all of them together.
     */
    private String sence;
    private String type;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSence() {
        return sence;
    }

    public void setSence(String sence) {
        this.sence = sence;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SmsCodeReq{" +
                "mobile='" + mobile + '\'' +
                ", sence='" + sence + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
