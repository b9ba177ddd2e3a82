/*
 * Forwards logging to utilcode LogUtils. Three setters change the library's shared configuration.
 * Each level (v, d, i, w, e, a) has a plain form and a Tag form that passes its own tag along with
 * the contents.
 */
package com.qh.fw.base.utils;

import com.blankj.utilcode.util.LogUtils;

/**
 * @Title: BaseUtilsLog
 * @Package com.qh.fw.base.utils
 */

public class BaseUtilsLog {

    /**
     * 设置是否全局打印开关
     * @param logSwitch 设置是否全局打印开关
     */
    public static void setLogSwitch(final boolean logSwitch) {
        // Changes LogUtils' shared config, so it affects every later log call in the process, not
        // only calls made through this class.
        LogUtils.getConfig().setLogSwitch(logSwitch);
    }

    /**
     * 设置打印版头信息开关
     * @param logHeadSwitch 是否打印版头信息开关
     */
    public static void setLogHeadSwitch(final boolean logHeadSwitch) {
        LogUtils.getConfig().setLogHeadSwitch(logHeadSwitch);
    }


    /**
     * 设置日志公共 tag
     * @param tag
     */
    public static void setGlobalTag(final String tag) {
        LogUtils.getConfig().setGlobalTag(tag);
    }

    /**
     * The Object[] varargs array is passed straight through, so LogUtils receives the original
     * arguments rather than one nested array.
     */
    public static void v(final Object... contents) {
        LogUtils.v(contents);
    }

    public static void vTag(final String tag, final Object... contents) {
        LogUtils.vTag(tag, contents);
    }

    public static void d(final Object... contents) {
        LogUtils.d(contents);
    }

    public static void dTag(final String tag, final Object... contents) {
        LogUtils.dTag(tag, contents);
    }

    public static void i(final Object... contents) {
        LogUtils.i(contents);
    }

    public static void iTag(final String tag, final Object... contents) {
        LogUtils.iTag(tag, contents);
    }

    public static void w(final Object... contents) {
        LogUtils.w(contents);
    }

    public static void wTag(final String tag, final Object... contents) {
        LogUtils.wTag(tag, contents);
    }

    public static void e(final Object... contents) {
        LogUtils.e(contents);
    }

    public static void eTag(final String tag, final Object... contents) {
        LogUtils.eTag(tag, contents);
    }

    /**
     * a is the library's assert level, the highest of the six.
     */
    public static void a(final Object... contents) {
        LogUtils.a(contents);
    }

    public static void aTag(final String tag, final Object... contents) {
        LogUtils.aTag(tag, contents);
    }
}
