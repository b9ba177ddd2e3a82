/*
 * Shows the expected setup: push is started once in Application.onCreate with a listener that here
 * ignores the extra from tapped notifications.
 */
package com.evtevia.jpush.junit;

import android.app.Application;

import com.evtevia.jpush.JPushManager;
import com.evtevia.jpush.MyJpushReceiver;

/**
 * 示例
 */

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        JPushManager.jpushInit(this, new MyJpushReceiver.JpushListener() {
            @Override
            public void notificationOpened(String extra) {
            }
        });
    }
}
