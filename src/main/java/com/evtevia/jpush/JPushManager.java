/*
 * Starts the JPush SDK and stores the static listener that the receiver calls when a notification
 * is tapped.
 */
package com.evtevia.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JPushManager {
    /**
     * 初始化
     * @param app
     * @param listener 通知栏点击事件
     */
   public static void  jpushInit(Context app, MyJpushReceiver.JpushListener listener){
       JPushInterface.setDebugMode(true);
       JPushInterface.init(app);
       MyJpushReceiver.listener=listener;
    }
}
