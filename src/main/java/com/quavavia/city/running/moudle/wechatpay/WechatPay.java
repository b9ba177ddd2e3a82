/*
 * Builds a WeChat SDK payment request from the fields of a WeChatBean and sends it through an
 * IWXAPI created and registered for the bean's app id. The boolean returned by sendReq goes to
 * BaseUtilsLog.iTag under TAG.
 */
package com.quavavia.city.running.moudle.wechatpay;

import android.content.Context;

import com.qh.fw.base.utils.BaseUtilsLog;
import com.quavavia.city.running.data.entity.WeChatBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用服务端下发的 wx_data 调起微信，结果回到 WXPayEntryActivity
 */
public class WechatPay {

    public static final String TAG = WechatPay.class.getSimpleName();

    /**
     * Each call creates a new IWXAPI. A null bean throws a NullPointerException at getAppid, and
     * the send result is not returned to the caller.
     */
    public static void pay(Context context, WeChatBean bean) {

        IWXAPI api = WXAPIFactory.createWXAPI(context, bean.getAppid());
        api.registerApp(bean.getAppid());

        // This PayReq is the imported SDK class, not the one in the app's protocol package.
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageX();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();

        // false when WeChat is not installed or refuses the request
        boolean sent = api.sendReq(req);
        BaseUtilsLog.iTag(TAG, "微信支付请求：" + sent);
    }
}
