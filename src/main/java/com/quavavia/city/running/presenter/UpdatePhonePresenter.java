/*
 * Handles the change-mobile screen for UpdatePhoneView using one UserRepo made in the constructor.
 * changeUserMobile submits the old number, the new number and the SMS code. getSmsCode requests a
 * code. Both show loading first and subscribe a BaseSubscriber bound to the view.
 */
package com.quavavia.city.running.presenter;

import com.qh.fw.base.data.protocol.BaseResp;
import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.rx.BaseSubscriber;
import com.qh.fw.base.rx.ObservableConvertUtils;
import com.quavavia.city.running.data.repository.UserRepo;
import com.quavavia.city.running.presenter.view.UpdatePhoneView;

import io.reactivex.Observable;

public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneView> {
    private UserRepo userRepo;

    public UpdatePhonePresenter() {
        this.userRepo = new UserRepo();
    }


    /**
     * The three strings are forwarded unchanged to UserRepo.changeUserMobile; no format check
     * happens here.
     */
    public void changeUserMobile(String oldphone, String newphone, String sms_code) {

        getmView().showLoading();

        Observable<BaseResp<Boolean>> observable = userRepo.changeUserMobile(oldphone, newphone, sms_code);
        // Uses convertBoolean rather than convert because the payload type here is Boolean.
        ObservableConvertUtils.<Boolean>convertBoolean(observable).subscribe(new BaseSubscriber<Boolean>(getmView()) {
            @Override
            public void onNext(Boolean success) {
                // The emitted Boolean is ignored. onUpdatePhoneResult runs for any value that
                // arrives, false included.
                getmView().onUpdatePhoneResult();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * Same body as RegisterPresenter.getSmsCode. The code string is not passed to UpdatePhoneView,
     * which has no callback for it.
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
