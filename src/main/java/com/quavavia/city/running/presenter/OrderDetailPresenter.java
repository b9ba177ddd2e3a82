/*
 * Serves the order detail screen with two calls through OrderRepo: loading an order's details by
 * id and cancelling an order for the token's user. Both show loading and subscribe with a
 * BaseSubscriber bound to the view, then report through onOrderDatailResult or
 * onCancelOrderResult.
 */
package com.quavavia.city.running.presenter;

import com.qh.fw.base.data.protocol.BaseResp;
import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.rx.BaseSubscriber;
import com.qh.fw.base.rx.ObservableConvertUtils;
import com.quavavia.city.running.data.protocol.OrderDetailBean;
import com.quavavia.city.running.data.repository.OrderRepo;
import com.quavavia.city.running.presenter.view.OrderDetailView;

import io.reactivex.Observable;

/**
 * desc:订单详情
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    private OrderRepo orderRepo = new OrderRepo();

    public void getOrderDetail(String orderId) {
        getmView().showLoading();
        // The detail request takes only the order id, with no token.
        Observable<BaseResp<OrderDetailBean>> observable = orderRepo.getOrderDetail(orderId);
        ObservableConvertUtils.convert(observable)
                .subscribe(new BaseSubscriber<OrderDetailBean>(getmView()) {
                    @Override
                    public void onNext(OrderDetailBean bean) {
                        getmView().onOrderDatailResult(bean);
                    }
                });
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String token, String id) {
        getmView().showLoading();
        Observable<BaseResp<Boolean>> observable = orderRepo.cancelOrder(token, id);
        ObservableConvertUtils.convertBoolean(observable)
                .subscribe(new BaseSubscriber<Boolean>(getmView()) {
                    @Override
                    public void onNext(Boolean success) {
                        // The Boolean is not inspected; any emission reports the cancel as done.
                        getmView().onCancelOrderResult();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
