/*
 * Holds old_mobile, new_mobile and code as Strings, each with a getter and setter, and toString
 * prints all three.
 */
package com.quavavia.city.running.data.protocol;

public class UpdatePhoneReq {

    private String old_mobile;
    /**
     * Nothing here checks that new_mobile differs from old_mobile or that either one is a valid
     * number. The setters store what they receive.
     */
    private String new_mobile;
    private String code;

    public String getOld_mobile() {
        return old_mobile;
    }

    public void setOld_mobile(String old_mobile) {
        this.old_mobile = old_mobile;
    }

    public String getNew_mobile() {
        return new_mobile;
    }

    public void setNew_mobile(String new_mobile) {
        this.new_mobile = new_mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "UpdatePhoneReq{" +
                "old_mobile='" + old_mobile + '\'' +
                ", new_mobile='" + new_mobile + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
