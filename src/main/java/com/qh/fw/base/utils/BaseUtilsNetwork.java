/*
 * Exposes connectivity checks and the device IP address through utilcode NetworkUtils.
 */
package com.qh.fw.base.utils;

import android.support.annotation.RequiresPermission;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * 网络
 */
public class BaseUtilsNetwork {
    /**
     * Reports whether an active network is connected, without testing that it actually reaches the
     * internet.
     */
    public static boolean isConnected() {
        return NetworkUtils.isConnected();
    }

    @RequiresPermission("android.permission.INTERNET")
    public static boolean isAvailableByPing() {
        // Passes null instead of a host, leaving the ping target to NetworkUtils.
        return NetworkUtils.isAvailableByPing(null);
    }

    /**
     * 获取ip地址
     *
     * @param useIPv4 true返回ipv4,false返回ipv6
     * @return ip地址
     */
    public static String getIPAddress(boolean useIPv4) {
        return NetworkUtils.getIPAddress(useIPv4);
    }

}
