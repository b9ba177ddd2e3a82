/*
 * Declares the order endpoints as Retrofit POST calls. Each call takes one request object as the
 * body and returns an RxJava Observable of the server reply wrapped in BaseResp. OrderRepo fills
 * the request objects and obtains this interface from RetrofitFactory, so each relative path here
 * is resolved against the base URL of that factory's Retrofit instance.
 */
package com.quavavia.city.running.data.api;

import com.qh.fw.base.data.protocol.BaseResp;
import com.quavavia.city.running.data.protocol.CouponAll;
import com.quavavia.city.running.data.protocol.CouponReq;
import com.quavavia.city.running.data.protocol.DoingReq;
import com.quavavia.city.running.data.protocol.LatLng;
import com.quavavia.city.running.data.protocol.Order;
import com.quavavia.city.running.data.protocol.OrderCancelReq;
import com.quavavia.city.running.data.protocol.OrderDetailBean;
import com.quavavia.city.running.data.protocol.OrderIdReq;
import com.quavavia.city.running.data.protocol.OrderListBean;
import com.quavavia.city.running.data.protocol.OrderListReq;
import com.quavavia.city.running.data.protocol.OrderPayReq;
import com.quavavia.city.running.data.protocol.OrderPrice;
import com.quavavia.city.running.data.protocol.OrderPriceReq;
import com.quavavia.city.running.data.protocol.PayInfo;
import com.quavavia.city.running.data.protocol.PayReq;
import com.quavavia.city.running.data.protocol.SongReq;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderApi {
    /**
     * buy, get and song all send a SongReq and answer with an Order, and differ only in the path
     * they post to; doing uses the smaller DoingReq.
     */
    @POST("bwm_order_add")
    Observable<BaseResp<Order>> buy(@Body SongReq req);

    @POST("bwq_order_add")
    Observable<BaseResp<Order>> get(@Body SongReq req);

    @POST("bws_order_add")
    Observable<BaseResp<Order>> song(@Body SongReq req);

    @POST("bwb_order_add")
    Observable<BaseResp<Order>> doing(@Body DoingReq req);

    @POST("get_order_price")
    Observable<BaseResp<OrderPrice>> getOrderPrice(@Body OrderPriceReq req);

    @POST("get_user_coupon")
    Observable<BaseResp<CouponAll>> getUserCoupon(@Body CouponReq couponReq);

    /**
     * The reply is a plain List inside BaseResp, and paging is driven by the page and limit fields
     * of OrderListReq.
     */
    @POST("user_order_list")
    Observable<BaseResp<List<OrderListBean>>> getOrderList(@Body OrderListReq orderReq);

    @POST("user_recharge")
    Observable<BaseResp<PayInfo>> userRecharge(@Body PayReq orderReq);

    @POST("user_order_pay")
    Observable<BaseResp<PayInfo>> userOrderPay(@Body OrderPayReq orderReq);

    @POST("get_order_detail")
    Observable<BaseResp<OrderDetailBean>> getOrderDetail(@Body OrderIdReq orderReq);

    @POST("user_cancel_order")
    Observable<BaseResp<Boolean>> cancelOrder(@Body OrderCancelReq orderCancelReq);

    /**
     * Shares OrderIdReq with getOrderDetail, so a single order id is the whole request.
     */
    @POST("rider_get_lonlat")
    Observable<BaseResp<LatLng>> getOrderRiderLatLng(@Body OrderIdReq orderReq);
}
