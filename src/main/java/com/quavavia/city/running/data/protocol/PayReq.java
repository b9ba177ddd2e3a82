/*
 * Holds token, account and pay_code as Strings with getters, setters and a toString.
 */
package com.quavavia.city.running.data.protocol;

/**
 * This is not the WeChat SDK PayReq used in WechatPay, which imports
 * com.tencent.mm.opensdk.modelpay.PayReq. Code that needs both types must fully qualify one of
 * them.
 */
public class PayReq {

    private String token;
    private String account;
    private String pay_code;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    @Override
    public String toString() {
        return "PayReq{" +
                "token='" + token + '\'' +
                ", account='" + account + '\'' +
                ", pay_code='" + pay_code + '\'' +
                '}';
    }
}
