/*
 * Fetches the current position of the rider serving an order and hands the LatLng to
 * onOrderRiderLatLnglResult, showing loading first. Each call makes one request, so repeated
 * tracking needs repeated calls.
 */
package com.quavavia.city.running.presenter;

import com.qh.fw.base.data.protocol.BaseResp;
import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.rx.BaseSubscriber;
import com.qh.fw.base.rx.ObservableConvertUtils;
import com.quavavia.city.running.data.protocol.LatLng;
import com.quavavia.city.running.data.repository.OrderRepo;
import com.quavavia.city.running.presenter.view.OrderTrackingView;

import io.reactivex.Observable;

public class OrderTrackingPresenter extends BasePresenter<OrderTrackingView> {

    private OrderRepo orderRepo=new OrderRepo();

    public void getOrderRiderLatLng(String order_id){
        getmView().showLoading();
        Observable<BaseResp<LatLng>> observable=orderRepo.getOrderRiderLatLng(order_id);
        ObservableConvertUtils.convert(observable)
                .subscribe(new BaseSubscriber<LatLng>(getmView()) {
                    @Override
                    public void onNext(LatLng latLng) {
                        getmView().onOrderRiderLatLnglResult(latLng);
                    }
                });
    }

}
