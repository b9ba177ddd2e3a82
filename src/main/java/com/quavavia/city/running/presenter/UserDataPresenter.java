/*
 * Fetches the current user's profile for UserDataView. getUserData shows loading, asks a UserRepo
 * built in the constructor for a BaseResp of UserInfo, and unwraps it with
 * ObservableConvertUtils.convert. It subscribes a BaseSubscriber bound to the view, and passes the
 * UserInfo to onGetUserDataResult.
 */
package com.quavavia.city.running.presenter;

import com.qh.fw.base.data.protocol.BaseResp;
import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.rx.BaseSubscriber;
import com.qh.fw.base.rx.ObservableConvertUtils;
import com.quavavia.city.running.data.protocol.UserInfo;
import com.quavavia.city.running.data.repository.UserRepo;
import com.quavavia.city.running.presenter.view.UserDataView;

import io.reactivex.Observable;

public class UserDataPresenter extends BasePresenter<UserDataView> {


    private UserRepo userRepo;

    public UserDataPresenter() {

        userRepo = new UserRepo();
    }

    /**
     * type goes to UserRepo.getUserData unchanged.
     */
    public void getUserData(String token, String type) {

        // The view must already be attached, since getmView() is used before the request is made.
        getmView().showLoading();

        Observable<BaseResp<UserInfo>> observable = userRepo.getUserData(token, type);
        ObservableConvertUtils.<UserInfo>convert(observable).subscribe(new BaseSubscriber<UserInfo>(getmView()) {
            @Override
            public void onNext(UserInfo userInfo) {
                getmView().onGetUserDataResult(userInfo);
            }

            @Override
            public void onError(Throwable e) {
                // Delegates to BaseSubscriber, so failures are handled there.
                super.onError(e);
            }
        });
    }
}
