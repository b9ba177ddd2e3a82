package com.qh.fw.base.utils;

import android.content.pm.Signature;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.AppUtils;

/**
 * @Title: BaseUtilsApp
 * @Package com.qh.fw.base.utils
 */

public class BaseUtilsApp {
    /**
     * 判断App是否在前台
     * @return true: 是<br>false: 否
     */
    public static boolean isAppForeground() {
        return AppUtils.isAppForeground();
    }

    /**
     * 退出app
     */
    public static void exitApp() {
        // Exits the whole process through AppUtils, so any unsaved state is lost.
        AppUtils.exitApp();
    }

    /**
     * 获取 App 图标
     * 示例：BaseUtilsApp.getAppIcon()
     * @return App 图标
     */
    public static Drawable getAppIcon() {
        return AppUtils.getAppIcon();
    }


    /**
     * 获取 App 包名
     * @return App 包名
     */
    public static String getAppPackageName() {
        return AppUtils.getAppPackageName();
    }

    /**
     * 获取 App 名称
     * @return App 名称
     */
    public static String getAppName() {
        return AppUtils.getAppName();
    }

    /**
     * 获取 app 路径
     * @return app 路径
     */
    public static String getAppPath() {
        return AppUtils.getAppPath();
    }

    /**
     * 获取 App 版本号
     * @return App 版本号
     */
    public static String getAppVersionName() {
        return AppUtils.getAppVersionName();
    }

    /**
     * 获取 App 版本码
     * @return App 版本码
     */
    public static int getAppVersionCode() {
        // The version code is returned as an int here, while the version name above is a free-form
        // String.
        return AppUtils.getAppVersionCode();
    }

    /**
     * 获取签名信息
     * @return 签名信息
     */
    public static Signature[] getAppSignature() {
        return AppUtils.getAppSignatures();
    }

    /**
     * 获取签名的 SHA1 值
     * @return 签名的 SHA1 值
     */
    public static String getAppSignatureSHA1() {
        // The SHA1 digest is taken over the signing certificate returned by getAppSignature.
        return AppUtils.getAppSignaturesSHA1().isEmpty() ? "" : AppUtils.getAppSignaturesSHA1().get(0);
    }



}
