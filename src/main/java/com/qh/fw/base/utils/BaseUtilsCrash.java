/*
 * Hands crash capture to utilcode CrashUtils, which writes crash logs into the given directory.
 */
package com.qh.fw.base.utils;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresPermission;

import com.blankj.utilcode.util.CrashUtils;

import java.io.File;

/**
 * @Title: BaseUtilsCrash
 * @Package com.qh.fw.base.utils
 */

public class BaseUtilsCrash {

    /**
     * 异常捕获
     * @param crashDir
     */
    @SuppressLint("MissingPermission")
    @RequiresPermission("android.permission.WRITE_EXTERNAL_STORAGE")
    public static void init(@NonNull final File crashDir) {

        // Lint's missing-permission check is suppressed here, so the caller must already hold
        // storage write permission.
        CrashUtils.init(crashDir);
    }
}
