/*
 * Base RxJava 2 observer: it closes the view's loading indicator on completion or error and turns
 * errors into a message for the view, and onNext is left to subclasses.
 */
package com.qh.fw.base.rx;

import com.qh.fw.base.presenter.view.BaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 统一的订阅者：结束或出错时关闭加载框，出错时把提示交给 View
 */

public abstract class BaseSubscriber<T> implements Observer<T> {

    private static final String NETWORK_ERROR = "网络连接失败，请稍后重试";

    private BaseView baseView;

    public BaseSubscriber(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        baseView.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        baseView.hideLoading();
        // 服务器的失败状态带着它的 msg；其他（IOException、HTTP 错误等）都是请求本身失败
        if (e instanceof BaseException) {
            baseView.onError(e.getMessage());
        } else {
            baseView.onError(NETWORK_ERROR);
        }
    }
}
