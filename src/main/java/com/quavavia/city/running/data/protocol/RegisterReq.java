/*
 * Mutable bean of six Strings, mobile, password, repassword, code, push_client_id and
 * referral_code, each with a plain getter and setter.
 */
package com.quavavia.city.running.data.protocol;

public class RegisterReq {

    private String mobile;
    private String password;
    /**
     * password and repassword are stored side by side but never compared here. Any check that they
     * match must happen outside this object.
     */
    private String repassword;
    /**
     * code is a plain String with no length or digit check.
     */
    private String code;
    private String push_client_id;
    /**
     * referral_code may stay null, because the setter accepts null and the getter then returns it.
     */
    private String referral_code;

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

    public String getRepassword() {
        return repassword;
    }

    public void setRepassword(String repassword) {
        this.repassword = repassword;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPush_client_id() {
        return push_client_id;
    }

    public void setPush_client_id(String push_client_id) {
        this.push_client_id = push_client_id;
    }

    public String getReferral_code() {
        return referral_code;
    }

    public void setReferral_code(String referral_code) {
        this.referral_code = referral_code;
    }

    @Override
    public String toString() {
        return "RegisterReq{" +
                "mobile='" + mobile + '\'' +
                ", password='" + password + '\'' +
                ", repassword='" + repassword + '\'' +
                ", code='" + code + '\'' +
                ", push_client_id='" + push_client_id + '\'' +
                ", referral_code='" + referral_code + '\'' +
                '}';
    }
}
