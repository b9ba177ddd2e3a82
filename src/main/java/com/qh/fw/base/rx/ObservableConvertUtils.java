/*
 * Unwraps BaseResp streams: any status other than "1" becomes a BaseException holding resp.msg,
 * which BaseSubscriber then shows to the view. Both methods subscribe upstream on the io scheduler
 * and deliver on the Android main thread, so subscriber callbacks may touch views.
 */
package com.qh.fw.base.rx;

import com.qh.fw.base.data.protocol.BaseResp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 把 BaseResp 拆开：status "1" 为成功，其他状态变成带 msg 的错误
 */

public class ObservableConvertUtils {

    private static final String SUCCESS = "1";

    /**
     * 成功时发出 data；data 为空时直接结束（RxJava 2 不能发出 null）
     */
    public static <T> Observable<T> convert(Observable<BaseResp<T>> observable) {
        return observable.flatMap(new Function<BaseResp<T>, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(BaseResp<T> resp) {
                // Constant-first equals treats a null status as failure instead of throwing.
                if (!SUCCESS.equals(resp.status)) {
                    return Observable.error(new BaseException(resp.msg));
                }
                if (resp.data == null) {
                    // The subscriber then gets onComplete with no onNext, so callers must not wait
                    // for an item.
                    return Observable.empty();
                }
                return Observable.just(resp.data);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 只关心成功与否：成功时发出 true
     */
    public static <T> Observable<Boolean> convertBoolean(Observable<BaseResp<T>> observable) {
        // Never emits false: a failed status arrives as onError, and data is not looked at.
        return observable.flatMap(new Function<BaseResp<T>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(BaseResp<T> resp) {
                if (!SUCCESS.equals(resp.status)) {
                    return Observable.error(new BaseException(resp.msg));
                }
                return Observable.just(true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
