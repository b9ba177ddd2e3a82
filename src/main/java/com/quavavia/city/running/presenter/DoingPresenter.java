/*
 * Submits an order of the given type with the sender's name, mobile and note, and reports the
 * created Order to the view through onDoingResult. The call shows loading, runs the request
 * through ObservableConvertUtils.convert and subscribes with a BaseSubscriber bound to the view.
 */
package com.quavavia.city.running.presenter;

import com.qh.fw.base.data.protocol.BaseResp;
import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.rx.BaseSubscriber;
import com.qh.fw.base.rx.ObservableConvertUtils;
import com.qh.fw.base.utils.BaseUtilsLog;
import com.quavavia.city.running.data.protocol.Order;
import com.quavavia.city.running.data.repository.OrderRepo;
import com.quavavia.city.running.presenter.view.DoingView;

import io.reactivex.Observable;

public class DoingPresenter extends BasePresenter<DoingView> {

    /**
     * TAG holds the simple class name; the log call below uses its own tag instead.
     */
    public static final String TAG = DoingPresenter.class.getSimpleName();
    private OrderRepo orderRepo=new OrderRepo();

    public void doing(String token, String order_type, String send_user_name, String send_user_mobile,String user_note){

        getmView().showLoading();
        Observable<BaseResp<Order>> observable=orderRepo.doing(token,order_type,send_user_name,send_user_mobile,user_note);
        ObservableConvertUtils.convert(observable)
                .subscribe(new BaseSubscriber<Order>(getmView()) {
                    @Override
                    public void onNext(Order order) {
                        // The order's toString is logged under the BaseSubscriber tag before the
                        // view is notified.
                        BaseUtilsLog.iTag("BaseSubscriber",order.toString());
                        getmView().onDoingResult(order);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }






}
