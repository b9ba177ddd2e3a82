/*
 * Handles login and token checks for the login view. login sends mobile, password and push id and
 * passes the User to onLoginResult; checkToken validates a stored token for a type and calls
 * onCheckTokenResult on success or onCheckTokenFialResult after an error.
 */
package com.quavavia.city.running.presenter;

import com.qh.fw.base.data.protocol.BaseResp;
import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.rx.BaseSubscriber;
import com.qh.fw.base.rx.ObservableConvertUtils;
import com.quavavia.city.running.data.protocol.User;
import com.quavavia.city.running.data.repository.UserRepo;
import com.quavavia.city.running.presenter.view.LoginView;

import io.reactivex.Observable;

public class LoginPresenter extends BasePresenter<LoginView> {

    private UserRepo userRepo=new UserRepo();

    /**
     * 登录接口
     * @param pushId
     */
    public void login(String mobile,String pwd,String pushId){
        getmView().showLoading();
        Observable<BaseResp<User>> observable=userRepo.login(mobile,pwd,pushId);
        ObservableConvertUtils.convert(observable)
                .subscribe(new BaseSubscriber<User>(getmView()) {
                    @Override
                    public void onNext(User userInfo) {
                        getmView().onLoginResult(userInfo);
                    }
                });
    }

    /**
     * 检测token
     */
    public void checkToken(String token,String type){
        // Unlike login, no loading indicator is shown for this check.
        Observable<BaseResp<Boolean>> observable=userRepo.checkToken(token,type);
        ObservableConvertUtils.convertBoolean(observable)
                .subscribe(new BaseSubscriber<Boolean>(getmView()) {
                    @Override
                    public void onNext(Boolean b) {
                        // The Boolean is not inspected; any emission counts as a valid token.
                        getmView().onCheckTokenResult();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs before the view's failure callback.
                        super.onError(e);
                        getmView().onCheckTokenFialResult();
                    }
                });
    }


}
