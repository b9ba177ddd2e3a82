// Stand-in for the JPush client's JPushInterface (not served by any registry): init gives this install a registration id and broadcasts the REGISTRATION intent to the app, as the push service would.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * The id is made locally and broadcast before init returns; JPush obtains it from its server
     * later.
     */
    public static void init(Context context) {
        String registrationId = getRegistrationID(context);
        if (registrationId.isEmpty()) {
            // generated once per install, as the service hands one out on first registration
            byte[] bytes = new byte[10];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            registrationId = sb.substring(0, 19);
            prefs(context).edit().putString(KEY_REGISTRATION_ID, registrationId).commit();
        }
        if (debugMode) {
            Log.d(TAG, "registration id " + registrationId);
        }
        String packageName = context.getPackageName();
        Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
        intent.putExtra("cn.jpush.android.REGISTRATION_ID", registrationId);
        intent.setPackage(packageName);
        intent.addCategory(packageName);
        context.sendBroadcast(intent);
    }

    /**
     * @return this install's registration id, "" before init
     */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
