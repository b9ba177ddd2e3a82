/*
 * Callback run only when every requested permission is granted; a denial gets no callback.
 */
package com.qh.fw.base.ui.activity;

/**
 * 权限申请结果：全部授予时回调
 */

public interface PermissionLisenter {
    void onPermissionsGranted();
}
