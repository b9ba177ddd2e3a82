/*
 * Fragment counterpart of BaseMVPActivity, with the same lazily created loading indicator and
 * toast errors. Bus registration here follows the view's life, from onViewCreated to
 * onDestroyView, rather than the fragment's.
 */
package com.qh.fw.base.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.presenter.view.BaseView;
import com.qh.fw.base.rx.RxBus;
import com.qh.fw.base.utils.BaseUtilsToast;
import com.qh.fw.base.widgets.ProgressLoading;

/**
 * MVP 的 Fragment 基类：加载框、错误提示、RxBus 注册
 */

public abstract class BaseMVPFragment<T extends BasePresenter> extends Fragment implements BaseView {

    protected T mPresenter;

    private ProgressLoading mLoading;

    private boolean rxBusRegistered = false;

    /**
     * 是否注册 RxBus
     */
    public abstract boolean useRxBus();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view: a fragment that returns from the back stack gets a new view and is
        // registered again, because onDestroyView cleared the flag.
        if (useRxBus() && !rxBusRegistered) {
            RxBus.get().register(this);
            rxBusRegistered = true;
        }
    }

    @Override
    public void onDestroyView() {
        if (rxBusRegistered) {
            RxBus.get().unregister(this);
            rxBusRegistered = false;
        }
        // Closes the loading indicator together with the view.
        hideLoading();
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        if (mLoading == null) {
            // Needs the fragment to be attached, since getActivity supplies the dialog's context.
            mLoading = ProgressLoading.create(getActivity());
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
}
