/*
 * Drives the reset-password screen: one call requests an SMS code for a mobile number and scene,
 * the other submits the mobile, code and the new password twice. Both show loading first and
 * subscribe with a BaseSubscriber bound to the view; only the reset reports back, through
 * onFindPwdResult.
 */
package com.quavavia.city.running.presenter;

import com.qh.fw.base.data.protocol.BaseResp;
import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.rx.BaseSubscriber;
import com.qh.fw.base.rx.ObservableConvertUtils;
import com.quavavia.city.running.data.repository.UserRepo;
import com.quavavia.city.running.presenter.view.FindPwdView;

import io.reactivex.Observable;

public class FindPwdPresenter extends BasePresenter<FindPwdView> {

    private UserRepo userRepo=new UserRepo();

    public void findPwd(String mobile, String code, String passWord,String rePassWord) {
        getmView().showLoading();
        // The response body is a String, yet the subscriber below receives a Boolean from
        // convertBoolean, and onNext ignores that value.
        Observable<BaseResp<String>> observable=userRepo.findPassWord(mobile,code,passWord,rePassWord);
        ObservableConvertUtils.convertBoolean(observable)
                .subscribe(new BaseSubscriber<Boolean>(getmView()) {
                    @Override
                    public void onNext(Boolean success) {
                        getmView().onFindPwdResult();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取短信验证码
     */
    public void getSmsCode(String mobile, String sence) {
        getmView().showLoading();
        Observable<BaseResp<String>> observable = userRepo.getSmsCode(mobile, sence);
        ObservableConvertUtils.convert(observable)
                .subscribe(new BaseSubscriber<String>(getmView()) {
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
