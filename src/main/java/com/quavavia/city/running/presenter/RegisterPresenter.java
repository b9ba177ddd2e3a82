/*
 * Runs the sign-up flow for RegisterView. register and getSmsCode each show loading, then fetch
 * through a shared UserRepo. Each unwraps the BaseResp with ObservableConvertUtils.convert and
 * subscribes a BaseSubscriber tied to the view. Only register reports a payload back, as a User
 * passed to onRegitsterResult.
 */
package com.quavavia.city.running.presenter;

import com.qh.fw.base.data.protocol.BaseResp;
import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.rx.BaseSubscriber;
import com.qh.fw.base.rx.ObservableConvertUtils;
import com.quavavia.city.running.data.protocol.User;
import com.quavavia.city.running.data.repository.UserRepo;
import com.quavavia.city.running.presenter.view.RegisterView;

import io.reactivex.Observable;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    private UserRepo userRepo;

    public RegisterPresenter() {
        this.userRepo = new UserRepo();
    }


    /**
     * All six strings are forwarded unchanged and in this order to UserRepo.register. rePassWord
     * is not compared with passWord here, so any matching check happens outside this method.
     */
    public void register(String mobile, String passWord, String rePassWord, String smsCode, String registration_id, String invite_code) {

        getmView().showLoading();

        Observable<BaseResp<User>> observable = userRepo.register(mobile, passWord, rePassWord, smsCode, registration_id, invite_code);
        ObservableConvertUtils.<User>convert(observable).subscribe(new BaseSubscriber<User>(getmView()) {
            @Override
            public void onNext(User user) {
                getmView().onRegitsterResult(user);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * sence is forwarded to UserRepo.getSmsCode as is.
     */
    public void getSmsCode(String mobile, String sence) {

        getmView().showLoading();

        Observable<BaseResp<String>> observable = userRepo.getSmsCode(mobile, sence);
        ObservableConvertUtils.<String>convert(observable).subscribe(new BaseSubscriber<String>(getmView()) {
            @Override
            public void onNext(String result) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


}
