/*
 * Shows short or long toasts through utilcode ToastUtils.
 */
package com.qh.fw.base.utils;

import com.blankj.utilcode.util.ToastUtils;

/**
 * @Title: BaseUtilsToast
 * @Package com.qh.fw.base.utils
 */

public class BaseUtilsToast {
    public static void showShort(CharSequence text){
        ToastUtils.showShort(text);
    }
    /**
     * Same as showShort, but with the longer display duration.
     */
    public static void showLong(CharSequence text){
        ToastUtils.showLong(text);
    }
}
