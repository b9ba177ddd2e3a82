/*
 * Application entry point that, on process start, sets up each SDK the client uses in a fixed
 * order: utility library, logging, JPush, Mob, the X5 web view and WeChat. JPush is given a
 * listener that turns a tapped notification's JSON extra into navigation, either to the message
 * list or to an order web page.
 */
package com.quavavia.city.running.global;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.mob.MobApplication;
import com.mob.MobSDK;
import com.evtevia.jpush.JPushManager;
import com.evtevia.jpush.MyJpushReceiver;
import com.evtevia.jpush.NoficationExtra;
import com.qh.fw.base.utils.BaseUtilsActivity;
import com.qh.fw.base.utils.BaseUtilsLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quavavia.city.running.ui.activity.MessageActivity;
import com.quavavia.city.running.widgets.webviewx5.CommonWebViewActivity;
import com.quavavia.city.running.widgets.webviewx5.InitX5;

public class MyApplication extends MobApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // utilcode's own init provider is not merged into this manifest
        Utils.init(this);
        initLog();
        initJPush();
        initMob();
        initX5WebView();
        initWechatPay();
    }

    /**
     * 微信支付 provider register to WeChat
     */
    private void initWechatPay() {
        // The IWXAPI instance is only used to register the app id and is not kept in a field.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        wxapi.registerApp("WECHAT_APP_ID");
    }

    private void initX5WebView() {
        InitX5.initX5WebView(getApplicationContext());
    }

    /**
     * 初始化Mob
     */
    private void initMob() {
        MobSDK.init(this);
    }

    /**
     * 初始化极光
     */
    private void initJPush() {
        JPushManager.jpushInit(this, new MyJpushReceiver.JpushListener() {
            @Override
            public void notificationOpened(String noficationExtra) {
                // The extra arrives as a JSON string and is parsed into NoficationExtra; its type
                // picks the destination.
                NoficationExtra notExtra = new Gson().fromJson(noficationExtra, NoficationExtra.class);
                // Comparing from the literal keeps a null type from throwing, so a null type falls
                // to the else branch.
                if ("1".equals(notExtra.getType())) {//系统信息 去系统信息页面
                    Intent intent = new Intent(getApplicationContext(), MessageActivity.class);
                    // NEW_TASK is needed because the activity is started from the application
                    // context rather than an activity; CLEAR_TOP drops activities above an
                    // existing MessageActivity instead of stacking another.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {//2、跳转订单详情
                    // Any type other than "1", including null, opens the common web view on the
                    // extra's URL with the title 订单详情.
                    BaseUtilsActivity.startWebActivity(getApplicationContext(), CommonWebViewActivity.class, "订单详情", notExtra.getUrl(), true);
                }
            }
        });

    }

    private void initLog() {
        // Logging is switched on unconditionally, and the log header is turned off below.
        BaseUtilsLog.setLogSwitch(true);
        BaseUtilsLog.setGlobalTag("同城跑腿-客户端");
        BaseUtilsLog.setLogHeadSwitch(false);
    }


}
