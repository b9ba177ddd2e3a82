/*
 * Starts loading Tencent's X5 WebView core by first passing a speedy-classloader setting and then
 * starting environment initialization with a callback that only logs progress.
 */
package com.quavavia.city.running.widgets.webviewx5;

import android.content.Context;

import com.qh.fw.base.utils.BaseUtilsLog;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

/**
 * 腾讯X5内核，初始化
 */

public class InitX5 {
    public static final Object TAG = InitX5.class.getSimpleName();


    public static void initX5WebView(Context mContext) {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            // A false flag means the X5 core is not being used.
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // x5內核初始化完成的回调，参数表示是否使用x5内核
                BaseUtilsLog.i(TAG, "是否使用X5内核：" + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {
                BaseUtilsLog.i(TAG, "X5初始化完成");
            }
        };

        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        // Settings are passed before initX5Environment is called, so they are already in place
        // when initialization starts.
        QbSdk.initTbsSettings(map);

        QbSdk.initX5Environment(mContext, cb);
    }
}
