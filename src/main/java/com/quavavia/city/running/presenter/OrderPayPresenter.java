/*
 * Requests payment data for an order with the chosen pay type and coupon id, showing loading and
 * handing the PayInfo to onOrderPayResult. Starting the actual payment is left to the view.
 */
package com.quavavia.city.running.presenter;

import com.qh.fw.base.data.protocol.BaseResp;
import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.rx.BaseSubscriber;
import com.qh.fw.base.rx.ObservableConvertUtils;
import com.quavavia.city.running.data.protocol.PayInfo;
import com.quavavia.city.running.data.repository.OrderRepo;
import com.quavavia.city.running.presenter.view.OrderPayView;

import io.reactivex.Observable;

public class OrderPayPresenter extends BasePresenter<OrderPayView> {

    private OrderRepo orderRepo=new OrderRepo();

    public void userOrderPay(String token,String orderId,String payType,String couponId){
        getmView().showLoading();
        Observable<BaseResp<PayInfo>> observable=orderRepo.userOrderPay(token,orderId,payType,couponId);
        ObservableConvertUtils.convert(observable)
                .subscribe(new BaseSubscriber<PayInfo>(getmView()) {
                    @Override
                    public void onNext(PayInfo payInfo) {
                        getmView().onOrderPayResult(payInfo);
                    }
                });
    }
}
