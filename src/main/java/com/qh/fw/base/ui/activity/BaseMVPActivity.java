/*
 * Activity base implementing BaseView: showLoading creates one ProgressLoading lazily and reuses
 * it, and onError shows a short toast. Subclasses that return true from useRxBus are registered on
 * the bus after onCreate and unregistered in onDestroy, with a flag pairing the two calls.
 * checkPermissions calls the listener at once if every permission is held. Otherwise it stores a
 * single pending request, which onRequestPermissionsResult completes.
 */
package com.qh.fw.base.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.presenter.view.BaseView;
import com.qh.fw.base.rx.RxBus;
import com.qh.fw.base.utils.BaseUtilsToast;
import com.qh.fw.base.widgets.ProgressLoading;

/**
 * MVP 的 Activity 基类：加载框、错误提示、RxBus 注册、运行时权限
 */

public abstract class BaseMVPActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Not assigned here; subclasses create it.
     */
    protected T mPresenter;

    private ProgressLoading mLoading;

    private boolean rxBusRegistered = false;

    /**
     * State of the single pending request, which onRequestPermissionsResult matches by request
     * code.
     */
    private int permissionRequestCode;
    private String permissionRationale;
    private PermissionLisenter permissionLisenter;

    /**
     * 是否注册 RxBus
     */
    public abstract boolean useRxBus();

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 子类在 onCreate 里绑定好控件之后才注册：注册时 @Produce 会立刻投递给订阅方法
        if (useRxBus() && !rxBusRegistered) {
            RxBus.get().register(this);
            rxBusRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters only what onPostCreate registered.
        if (rxBusRegistered) {
            RxBus.get().unregister(this);
            rxBusRegistered = false;
        }
        // Closes the loading dialog together with the Activity.
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if (mLoading == null) {
            mLoading = ProgressLoading.create(this);
        }
        mLoading.showLoading();
    }

    @Override
    public void hideLoading() {
        if (mLoading != null) {
            mLoading.hideLoading();
        }
    }

    @Override
    public void onError(String msg) {
        BaseUtilsToast.showShort(msg);
    }

    /**
     * 申请权限：已全部授予时直接回调，否则向系统申请，拒绝时提示 rationale
     */
    public void checkPermissions(String rationale, int requestCode, String[] perms, PermissionLisenter lisenter) {
        // An empty perms array leaves allGranted true, so the listener runs without asking the
        // system.
        boolean allGranted = true;
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            lisenter.onPermissionsGranted();
            return;
        }
        permissionRequestCode = requestCode;
        permissionRationale = rationale;
        permissionLisenter = lisenter;
        ActivityCompat.requestPermissions(this, perms, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores results with another request code, or when no request is pending.
        if (permissionLisenter == null || requestCode != permissionRequestCode) {
            return;
        }
        PermissionLisenter lisenter = permissionLisenter;
        // Cleared before the callback, so each request is answered once and the listener may start
        // a new one.
        permissionLisenter = null;
        // An empty grantResults, which the platform gives for an interrupted request, counts as
        // denied. Results {GRANTED, DENIED} for two permissions also lead to the rationale toast.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            lisenter.onPermissionsGranted();
        } else {
            BaseUtilsToast.showShort(permissionRationale);
        }
    }
}
