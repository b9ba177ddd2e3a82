/*
 * Drives a payment screen through PayView. Each public method first calls showLoading on the view,
 * then asks a repository for an Observable of BaseResp. It unwraps that through
 * ObservableConvertUtils.convert and subscribes with a BaseSubscriber built around the same view.
 * userRecharge goes through OrderRepo and ends in onPayResult with a PayInfo. getUserData goes
 * through UserRepo and ends in onGetUserDataResult with a UserInfo. Both repositories are created
 * once in the constructor and reused by every call on this instance.
 */
package com.quavavia.city.running.presenter;

import com.qh.fw.base.data.protocol.BaseResp;
import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.rx.BaseSubscriber;
import com.qh.fw.base.rx.ObservableConvertUtils;
import com.quavavia.city.running.data.protocol.PayInfo;
import com.quavavia.city.running.data.protocol.UserInfo;
import com.quavavia.city.running.data.repository.OrderRepo;
import com.quavavia.city.running.data.repository.UserRepo;
import com.quavavia.city.running.presenter.view.PayView;

import io.reactivex.Observable;

public class PayPresenter extends BasePresenter<PayView> {

    private OrderRepo orderRepo;

    private UserRepo userRepo;

    public PayPresenter() {
        orderRepo = new OrderRepo();
        userRepo = new UserRepo();
    }


    public void userRecharge(String token, String account, String payCode) {
        // getmView() is dereferenced right away, so a view has to be attached before this method
        // is called, or the call fails with a NullPointerException.
        getmView().showLoading();

        Observable<BaseResp<PayInfo>> observable = orderRepo.userRecharge(token, account, payCode);
        ObservableConvertUtils.<PayInfo>convert(observable).subscribe(new BaseSubscriber<PayInfo>(getmView()) {
            @Override
            public void onNext(PayInfo payInfo) {
                // getmView() is read again when the result arrives, so the result goes to
                // whichever view is attached at delivery time.
                getmView().onPayResult(payInfo);
            }
        });
    }

    public void getUserData(String token, String type) {

        getmView().showLoading();

        Observable<BaseResp<UserInfo>> observable = userRepo.getUserData(token, type);
        ObservableConvertUtils.<UserInfo>convert(observable).subscribe(new BaseSubscriber<UserInfo>(getmView()) {
            @Override
            public void onNext(UserInfo userInfo) {
                getmView().onGetUserDataResult(userInfo);
            }

            @Override
            public void onError(Throwable e) {
                // Only delegates to BaseSubscriber, so errors here get the same handling as in
                // userRecharge, which does not override onError.
                super.onError(e);
            }
        });
    }
}
