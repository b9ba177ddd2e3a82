/*
 * Handles JPush broadcasts by their action string: a registration broadcast saves the id under
 * JPushSPConstants.JPUSH_regId, a custom message is only logged, and a notification tap passes the
 * notification's extra field to the static listener. The listener is set by JPushManager.jpushInit
 * and shared by every receiver instance, so it stays null until that runs.
 */
package com.evtevia.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qh.fw.base.utils.BaseUtilsLog;
import com.qh.fw.base.utils.BaseUtilsSP;

public class MyJpushReceiver extends BroadcastReceiver {
    private static final Object TAG = MyJpushReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String action = intent.getAction();
        // The three checks are separate ifs, but each action string can match only one of them.
        if ("cn.jpush.android.intent.REGISTRATION".equals(action)) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            BaseUtilsLog.i("qh-jpush","[MyJpushReceiver]regId = " + regId);
            // A later registration broadcast overwrites the stored id.
            BaseUtilsSP.put(JPushSPConstants.JPUSH_regId, regId);
        }
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(action)) {
            String mTitle = bundle.getString("cn.jpush.android.TITLE");
            String mExtra = bundle.getString("cn.jpush.android.EXTRA");
            String mMsg_id = bundle.getString("cn.jpush.android.MSG_ID");
            String mMsg = bundle.getString("cn.jpush.android.MESSAGE");
            BaseUtilsLog.i("qh-jpush","[MyJpushReceiver] \u63a5\u6536\u5230\u63a8\u9001\u4e0b\u6765\u7684\u81ea\u5b9a\u4e49\u6d88\u606f: " + mMsg);
        }
        //用户点击了通知
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {
            BaseUtilsLog.i("qh-jpush","[MyJpushReceiver] \u7528\u6237\u70b9\u51fb\u4e86\u901a\u77e5,bundle=" + bundle.toString());
            String noficationTitle = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String noficationMsg = bundle.getString("cn.jpush.android.ALERT");
            //传递的键值对
            String noficationExtra = bundle.getString("cn.jpush.android.EXTRA");
            BaseUtilsLog.i(TAG, "noficationMsg=" + noficationMsg + "\uff0cnoficationExtra=" + noficationExtra);
            int id = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            String msgId = bundle.getString("cn.jpush.android.MSG_ID");
            // Guarded because the static listener stays null unless jpushInit has run; taps before
            // that are only logged.
            if (listener != null) {
                listener.notificationOpened(noficationExtra);
            }
        }
    }

    public interface JpushListener {
        void notificationOpened(String extra);
    }

    /**
     * Static, so one listener serves every receiver instance; each jpushInit call replaces it.
     */
    public static JpushListener listener;
}
