/*
 * Loads the user's data for the 'my' screen: shows loading, requests it from UserRepo with token
 * and send_type, and passes the UserInfo to onGetUserDataResult. MainPresenter issues the same
 * request for the main view.
 */
package com.quavavia.city.running.presenter;

import com.qh.fw.base.data.protocol.BaseResp;
import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.rx.BaseSubscriber;
import com.qh.fw.base.rx.ObservableConvertUtils;
import com.quavavia.city.running.data.protocol.UserInfo;
import com.quavavia.city.running.data.repository.UserRepo;
import com.quavavia.city.running.presenter.view.MyView;

import io.reactivex.Observable;

public class MyPresenter extends BasePresenter<MyView> {

    private UserRepo userRepo=new UserRepo();

    public void getUserData(String token,String send_type){
        getmView().showLoading();
        Observable<BaseResp<UserInfo>> observable=userRepo.getUserData(token,send_type);
        ObservableConvertUtils.convert(observable)
                .subscribe(new BaseSubscriber<UserInfo>(getmView()) {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        getmView().onGetUserDataResult(userInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base error handling runs; the view gets no data callback.
                        super.onError(e);
                    }
                });
    }
}
