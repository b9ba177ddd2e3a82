package com.qh.fw.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * @Title: BaseUtilsActivity
 * @Package com.qh.fw.base.utils
 */

public class BaseUtilsActivity {
    /**
     * 普通启动跳转
     *
     * @param cls
     */
    public static void startActivity(@NonNull final Class<? extends Activity> cls) {
        // The caller has no context to pass, so the launch goes through ActivityUtils.
        ActivityUtils.startActivity(cls);
    }

    /**
     * The extra keys "title", "url" and "header" must match the names the target activity reads;
     * the target is started from the given context (a new task when it is not an activity).
     */
    public static void startWebActivity(Context context, @NonNull final Class<? extends Activity> cls, String title, String url, Boolean headerShow) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // headerShow is a boxed Boolean, so a null value is stored as a null extra rather than
        // false.
        intent.putExtra("header", headerShow);
        context.startActivity(intent);
    }

    /**
     * 请求跳转
     *
     * @param activity
     * @param cls
     * @param requestCode
     */
    public static void startActivityForResult(@NonNull final Activity activity, @NonNull final Class<? extends Activity> cls, final int requestCode) {
        // The result is delivered to this activity's onActivityResult under requestCode.
        ActivityUtils.startActivityForResult(activity, cls, requestCode);
    }


    /**
     * 关闭所有Activity
     */
    public static void finishAllActivities() {
        ActivityUtils.finishAllActivities();
    }

    /**
     * 关闭到指定的Activity
     * @param activity
     * @param isIncludeSelf
     */
    public static boolean finishToActivity(@NonNull final Activity activity, final boolean isIncludeSelf) {
        // Returns the library's boolean result; isIncludeSelf decides whether the given activity
        // is finished too.
        return ActivityUtils.finishToActivity(activity, isIncludeSelf);
    }

    /**
     * 关闭指定的Activity
     * @param clz
     */
    public static void finishActivity(@NonNull final Class<? extends Activity> clz) {
        ActivityUtils.finishActivity(clz);
    }


}
