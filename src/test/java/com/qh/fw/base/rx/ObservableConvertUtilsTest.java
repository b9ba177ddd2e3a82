/*
 * Checks how ObservableConvertUtils unwraps BaseResp streams. Status "1" passes the data, or true
 * for convertBoolean, to onNext. Any other status, or a failed call, reaches the view's onError
 * with a message, and hideLoading runs in every case. Before each test the schedulers are swapped
 * for trampoline so subscriptions complete on the calling thread, and they are reset afterwards.
 * FakeView records calls in order, so one string captures the whole sequence.
 */
package com.qh.fw.base.rx;

import com.qh.fw.base.data.protocol.BaseResp;
import com.qh.fw.base.presenter.view.BaseView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;

/**
 * BaseResp 的拆包和错误路径
 */
@RunWith(RobolectricTestRunner.class)
public class ObservableConvertUtilsTest {

    /** 记录 View 收到的回调 */
    static class FakeView implements BaseView {
        final List<String> calls = new ArrayList<>();

        @Override
        public void showLoading() {
            calls.add("show");
        }

        @Override
        public void hideLoading() {
            calls.add("hide");
        }

        @Override
        public void onError(String msg) {
            calls.add("error:" + msg);
        }
    }

    @Before
    public void trampoline() {
        // With both the io and main-thread schedulers replaced, subscribe returns only after all
        // callbacks have run, so the assertions need no waiting.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Builds a response by setting its public fields directly.
     */
    private static <T> BaseResp<T> resp(String status, String msg, T data) {
        BaseResp<T> r = new BaseResp<>();
        r.status = status;
        r.msg = msg;
        r.data = data;
        return r;
    }

    private static <T> BaseSubscriber<T> subscriber(FakeView view) {
        // Only onNext is overridden; the hide and error calls come from BaseSubscriber.
        return new BaseSubscriber<T>(view) {
            @Override
            public void onNext(T t) {
                view.calls.add("next:" + t);
            }
        };
    }

    @Test
    public void successUnwrapsDataThenHidesLoading() {
        FakeView view = new FakeView();
        ObservableConvertUtils.convert(Observable.just(resp("1", "ok", "tk-9"))).subscribe(subscriber(view));
        // Null data with status "1" still yields next:true from convertBoolean.
        ObservableConvertUtils.convertBoolean(Observable.just(resp("1", "ok", (String) null))).subscribe(subscriber(view));
        // hide follows each next, so hideLoading runs on completion, after the value.
        assertEquals("[next:tk-9, hide, next:true, hide]", view.calls.toString());
    }

    @Test
    public void failedStatusOrCallReachesViewOnError() {
        FakeView view = new FakeView();
        ObservableConvertUtils.convert(Observable.just(resp("0", "验证码错误", "x"))).subscribe(subscriber(view));
        // Status "0" fails even when the data is true, and msg becomes the error text.
        ObservableConvertUtils.convertBoolean(Observable.just(resp("0", "手机号已注册", true))).subscribe(subscriber(view));
        Observable<BaseResp<String>> failedCall = Observable.error(new IOException("connection refused"));
        ObservableConvertUtils.convert(failedCall).subscribe(subscriber(view));
        // The IOException is reported with a fixed message rather than its own text, and hide
        // comes before each error.
        assertEquals("[hide, error:验证码错误, hide, error:手机号已注册, hide, error:网络连接失败，请稍后重试]",
                view.calls.toString());
    }
}
