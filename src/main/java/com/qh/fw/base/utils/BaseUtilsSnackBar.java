/*
 * Shows a Snackbar with the message, anchored to the given view.
 */
package com.qh.fw.base.utils;

import android.view.View;

import com.blankj.utilcode.util.SnackbarUtils;

/**
 * 提示框
 */
public class BaseUtilsSnackBar {
    public static void show(View view, String msg) {
        SnackbarUtils.with(view).setMessage(msg).show();
    }
}
