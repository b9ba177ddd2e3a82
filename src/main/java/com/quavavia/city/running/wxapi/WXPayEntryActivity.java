/*
 * Receives the outcome of a WeChat payment started elsewhere. On creation, or when a new intent
 * arrives, it hands the intent to the SDK, which calls onResp. onResp maps the error code to one
 * of the three listener methods and then closes the screen. The listener is held in a static
 * field, so it is shared by every instance and must be set before the payment starts.
 */
package com.quavavia.city.running.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qh.fw.base.utils.BaseUtilsLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页：微信把结果送到这里，交给 setWechatPayLisenter 设置的监听后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String TAG = WXPayEntryActivity.class.getSimpleName();

    /**
     * Set by the paying screen before WechatPay.pay, so it is there when the answer comes.
     */
    private static WechatPayLisenter wechatPayLisenter;

    private IWXAPI api;

    public static void setWechatPayLisenter(WechatPayLisenter lisenter) {
        wechatPayLisenter = lisenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the app id MyApplication registers
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        // This has to come after api is assigned; onNewIntent also uses api and relies on onCreate
        // having run first.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent that was just delivered.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        BaseUtilsLog.iTag(TAG, "微信支付结果：" + resp.errCode);
        // Responses of any other type, or responses that arrive with no listener set, are only
        // logged before the screen closes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && wechatPayLisenter != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                wechatPayLisenter.onSuccess();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                wechatPayLisenter.onCancel();
            } else {
                // Every code other than ERR_OK and ERR_USER_CANCEL ends up here.
                wechatPayLisenter.onFail();
            }
        }
        // Runs for every response type, so this screen never stays open after an answer.
        finish();
    }

    public interface WechatPayLisenter {
        void onSuccess();

        void onFail();

        void onCancel();
    }
}
