/*
 * Turns order-screen actions into OrderRepo requests and hands each unwrapped result to SongView.
 * All four public methods follow the same order of steps. Each one shows loading, builds the
 * repository Observable from its string arguments, and unwraps it with
 * ObservableConvertUtils.convert. It then subscribes a BaseSubscriber bound to the view. Every
 * onNext writes the result's toString under TAG through BaseUtilsLog before calling the matching
 * view method, and every onError defers to BaseSubscriber. One OrderRepo, made in the constructor,
 * serves all calls.
 */
package com.quavavia.city.running.presenter;

import com.qh.fw.base.data.protocol.BaseResp;
import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.rx.BaseSubscriber;
import com.qh.fw.base.rx.ObservableConvertUtils;
import com.qh.fw.base.utils.BaseUtilsLog;
import com.quavavia.city.running.data.protocol.Order;
import com.quavavia.city.running.data.protocol.OrderPrice;
import com.quavavia.city.running.data.repository.OrderRepo;
import com.quavavia.city.running.presenter.view.SongView;

import io.reactivex.Observable;

/**
 * Presenter for the order screen: price quotes and the song, get and buy orders. Each result is
 * logged under TAG before it reaches SongView.
 */
public class SongPresenter extends BasePresenter<SongView> {

    /**
     * Resolves to "SongPresenter" and is used as the log tag in all four onNext handlers.
     */
    public static final String TAG = SongPresenter.class.getSimpleName();

    /**
     * Created once in the constructor and never reassigned, so all requests from one presenter
     * share it.
     */
    private OrderRepo orderRepo;

    public SongPresenter() {
        this.orderRepo = new OrderRepo();
    }

    /**
     * 计算价格
     */
    public void getOrderPrice(String get_address_longitude, String get_address_latitude, String address_longitude, String address_latitude, String goods_weight, String order_type) {
        // Both coordinate pairs, the weight and the order type stay strings and go to
        // OrderRepo.getOrderPrice in the same order. Nothing is parsed or checked here, so a
        // malformed number reaches the repository unchanged.
        getmView().showLoading();

        Observable<BaseResp<OrderPrice>> observable = orderRepo.getOrderPrice(get_address_longitude, get_address_latitude, address_longitude, address_latitude, goods_weight, order_type);
        ObservableConvertUtils.<OrderPrice>convert(observable).subscribe(new BaseSubscriber<OrderPrice>(getmView()) {
            @Override
            public void onNext(OrderPrice orderPrice) {
                // Logging comes before the view call, so the quote shows in the log even if
                // onOrderPriceResult throws.
                BaseUtilsLog.iTag(TAG, orderPrice.toString());
                getmView().onOrderPriceResult(orderPrice);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * Takes seventeen strings and forwards them positionally to OrderRepo.song. Because every
     * parameter is a String, swapping two of them still compiles. For example, passing
     * sender_latitude where sender_longitude belongs would send the coordinates reversed, so the
     * order must stay in step with the repository signature.
     */
    public void song(String token, String order_type
            , String goods_name, String goods_weight
            , String sender, String sender_note
            , String sender_longitude, String sender_latitude
            , String sender_name, String sender_mobile
            , String receiver, String receiver_note
            , String receiver_longitude, String receiver_latitude
            , String receiver_name, String receiver_mobile
            , String user_note

    ) {
        getmView().showLoading();

        Observable<BaseResp<Order>> observable = orderRepo.song(token, order_type
                , goods_name, goods_weight
                , sender, sender_note
                , sender_longitude, sender_latitude
                , sender_name, sender_mobile
                , receiver, receiver_note
                , receiver_longitude, receiver_latitude
                , receiver_name, receiver_mobile
                , user_note);
        ObservableConvertUtils.<Order>convert(observable).subscribe(new BaseSubscriber<Order>(getmView()) {
            @Override
            public void onNext(Order order) {
                // order.toString() is logged before onSongResult, the same log-then-deliver order
                // as the other handlers.
                BaseUtilsLog.iTag(TAG, order.toString());
                getmView().onSongResult(order);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * Has exactly the same seventeen parameters as song. It differs only in calling OrderRepo.get
     * and reporting through onGetResult, so a change to one parameter list likely has to be
     * mirrored in the other.
     */
    public void get(String token, String order_type
            , String goods_name, String goods_weight
            , String sender, String sender_note
            , String sender_longitude, String sender_latitude
            , String sender_name, String sender_mobile
            , String receiver, String receiver_note
            , String receiver_longitude, String receiver_latitude
            , String receiver_name, String receiver_mobile
            , String user_note

    ) {
        getmView().showLoading();

        Observable<BaseResp<Order>> observable = orderRepo.get(token, order_type
                , goods_name, goods_weight
                , sender, sender_note
                , sender_longitude, sender_latitude
                , sender_name, sender_mobile
                , receiver, receiver_note
                , receiver_longitude, receiver_latitude
                , receiver_name, receiver_mobile
                , user_note);
        ObservableConvertUtils.<Order>convert(observable).subscribe(new BaseSubscriber<Order>(getmView()) {
            @Override
            public void onNext(Order order) {
                BaseUtilsLog.iTag(TAG, order.toString());
                getmView().onGetResult(order);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Takes fourteen strings, dropping goods_weight, sender_name and sender_mobile compared with
     * song and get. The remaining ones go to OrderRepo.buy in the order listed.
     */
    public void buy(String token, String order_type
            , String goods_name
            , String sender, String sender_note
            , String sender_longitude, String sender_latitude
            , String receiver, String receiver_note
            , String receiver_longitude, String receiver_latitude
            , String receiver_name, String receiver_mobile
            , String user_note

    ) {
        getmView().showLoading();

        Observable<BaseResp<Order>> observable = orderRepo.buy(token, order_type
                , goods_name
                , sender, sender_note
                , sender_longitude, sender_latitude
                , receiver, receiver_note
                , receiver_longitude, receiver_latitude
                , receiver_name, receiver_mobile
                , user_note);
        ObservableConvertUtils.<Order>convert(observable).subscribe(new BaseSubscriber<Order>(getmView()) {
            @Override
            public void onNext(Order order) {
                BaseUtilsLog.iTag(TAG, order.toString());
                // Results land in onBuyResult, kept apart from onSongResult and onGetResult even
                // though all three carry an Order.
                getmView().onBuyResult(order);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


}
