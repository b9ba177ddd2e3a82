package com.quavavia.city.running.presenter;

import com.qh.fw.base.data.protocol.BaseResp;
import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.rx.BaseSubscriber;
import com.qh.fw.base.rx.ObservableConvertUtils;
import com.quavavia.city.running.data.protocol.CouponAll;
import com.quavavia.city.running.data.repository.OrderRepo;
import com.quavavia.city.running.presenter.view.CouponView;

import io.reactivex.Observable;

/**
 * Fetches the coupons available to the user for an order type and price, showing loading first and
 * passing the CouponAll result to the view's onGetCouponResult.
 */
public class CouponPresenter extends BasePresenter<CouponView> {

    private OrderRepo orderRepo=new OrderRepo();

    public void getUserCoupon(String token,String type,String orderPrice){
        getmView().showLoading();
        // orderPrice is sent as a string, so the caller formats the amount; the presenter passes
        // it to the repository as given.
        Observable<BaseResp<CouponAll>> observable=orderRepo.getUserCoupon(token,type,orderPrice);
        ObservableConvertUtils.convert(observable)
                .subscribe(new BaseSubscriber<CouponAll>(getmView()) {
                    @Override
                    public void onNext(CouponAll couponAll) {
                        getmView().onGetCouponResult(couponAll);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is left to BaseSubscriber; the view gets no coupon callback.
                        super.onError(e);
                    }
                });
    }

}
