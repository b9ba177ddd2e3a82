/*
 * Loads one page of the user's orders of a given type and passes the list to onGetOrderListResult,
 * showing loading first.
 */
package com.quavavia.city.running.presenter;

import com.qh.fw.base.data.protocol.BaseResp;
import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.rx.BaseSubscriber;
import com.qh.fw.base.rx.ObservableConvertUtils;
import com.quavavia.city.running.data.protocol.OrderListBean;
import com.quavavia.city.running.data.repository.OrderRepo;
import com.quavavia.city.running.presenter.view.OrderView;

import io.reactivex.Observable;

import java.util.List;

public class OrderPresenter extends BasePresenter<OrderView> {

    private OrderRepo orderRepo = new OrderRepo();

    public void getOrderList(String token, String type, String page, String limit) {
        getmView().showLoading();
        // type, page and limit travel as strings; the presenter keeps no paging state, so the
        // caller tracks which page to ask for next.
        Observable<BaseResp<List<OrderListBean>>> observable = orderRepo.getOrderList(token, type, page, limit);
        ObservableConvertUtils.convert(observable)
                .subscribe(new BaseSubscriber<List<OrderListBean>>(getmView()) {
                    @Override
                    public void onNext(List<OrderListBean> orderListBeans) {
                        getmView().onGetOrderListResult(orderListBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling only; no list callback is made on failure.
                        super.onError(e);
                    }
                });
    }
}
