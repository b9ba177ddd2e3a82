package com.qh.fw.base.presenter.view;

/**
 * MVP 的 View 基础接口：加载框和错误提示
 */

public interface BaseView {
    void showLoading();

    /**
     * BaseSubscriber calls this on completion and on every error.
     */
    void hideLoading();

    void onError(String msg);
}
