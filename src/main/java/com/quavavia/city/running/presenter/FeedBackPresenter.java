/*
 * Sends a feedback entry of a given type and content for the token's user, and tells the view when
 * the request emits a result.
 */
package com.quavavia.city.running.presenter;

import com.qh.fw.base.data.protocol.BaseResp;
import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.rx.BaseSubscriber;
import com.qh.fw.base.rx.ObservableConvertUtils;
import com.quavavia.city.running.data.repository.UserRepo;
import com.quavavia.city.running.presenter.view.FeedBackView;

import io.reactivex.Observable;

/**
 * desc:意见反馈
 */
public class FeedBackPresenter extends BasePresenter<FeedBackView> {

    private UserRepo userRepo = new UserRepo();

    /**
     * 意见反馈
     */
    public void feedBack(String token, String type, String content) {

        getmView().showLoading();
        Observable<BaseResp<Boolean>> observable = userRepo.feedBack(token, type, content);
        // The stream from convertBoolean emits a Boolean whose value onNext never reads; any
        // emission counts as success and triggers onFeedBackResult.
        ObservableConvertUtils.convertBoolean(observable)
                .subscribe(new BaseSubscriber<Boolean>(getmView()) {
                    @Override
                    public void onNext(Boolean success) {
                        getmView().onFeedBackResult();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors get only the base handling, with no feedback callback.
                        super.onError(e);
                    }
                });
    }
}
