/*
 * Carries the payment data returned by recharge and by order payment: a payment string and,
 * separately, a WeChat data object.
 */
package com.quavavia.city.running.data.protocol;

import com.quavavia.city.running.data.entity.WeChatBean;

public class PayInfo {

    /**
     * Both fields start null and stay so unless the reply or a setter fills them.
     */
    private String pay_str;
    private WeChatBean wx_data;

    public WeChatBean getWx_data() {
        return wx_data;
    }

    public void setWx_data(WeChatBean wx_data) {
        this.wx_data = wx_data;
    }

    public String getPay_str() {
        return pay_str;
    }

    public void setPay_str(String pay_str) {
        this.pay_str = pay_str;
    }

    @Override
    public String toString() {
        return "PayInfo{" +
                "pay_str='" + pay_str + '\'' +
                ", wx_data=" + wx_data +
                '}';
    }
}
