/*
 * Generic holder for a presenter's view, where mView stays null until setmView is called.
 */
package com.qh.fw.base.presenter;

import com.qh.fw.base.presenter.view.BaseView;

/**
 * MVP 的 Presenter 基类，持有 View
 */

public class BasePresenter<V extends BaseView> {

    private V mView;

    public V getmView() {
        return mView;
    }

    public void setmView(V mView) {
        this.mView = mView;
    }
}
