// Stand-in for MobSDK's MobApplication (not served by any registry): an Application that initialises MobSDK.
package com.mob;

import android.app.Application;

public class MobApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MobSDK.init(this);
    }
}
