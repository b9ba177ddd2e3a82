/*
 * Turns plain string arguments into the request objects that OrderApi expects, hands each one to a
 * freshly created Retrofit service and returns its Observable unchanged. The class keeps no state
 * and applies no threading, mapping or error handling, so callers subscribe, pick schedulers and
 * unwrap BaseResp themselves. With Retrofit's RxJava adapter, the request is only sent on
 * subscription. Every argument is passed through as text, including coordinates, weights, prices
 * and paging values, so no number is parsed or checked here.
 */
package com.quavavia.city.running.data.repository;

import com.qh.fw.base.data.net.RetrofitFactory;
import com.qh.fw.base.data.protocol.BaseResp;
import com.quavavia.city.running.data.api.OrderApi;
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

public class OrderRepo {
    //bwb
    public Observable<BaseResp<Order>> doing(String token, String order_type, String send_user_name, String send_user_mobile, String user_note) {
        // Only the token, order type, sender name and mobile, and note are sent; addresses and
        // goods are not part of this request.
        DoingReq req = new DoingReq();
        req.setToken(token);
        req.setOrder_type(order_type);
        req.setSend_user_name(send_user_name);
        req.setSend_user_mobile(send_user_mobile);
        req.setUser_note(user_note);
        // A new OrderApi proxy is created on each call through the shared RetrofitFactory
        // instance, and every method in this class repeats this step.
        return RetrofitFactory.getInstance().create(OrderApi.class).doing(req);
    }

    //价格，距离，请求
    public Observable<BaseResp<OrderPrice>> getOrderPrice(
            String get_address_longitude,
            String get_address_latitude,
            String address_longitude,
            String address_latitude,
            String goods_weight,
            String order_type
    ) {
        // No token is set, so this quote request carries no user identity, unlike the
        // order-creation calls.
        OrderPriceReq req = new OrderPriceReq();
        // The get_address pair and the address pair are the two ends of the route. Each pair goes
        // longitude first, then latitude, matching the parameter order, so swapped arguments would
        // silently send wrong coordinates.
        req.setGet_address_longitude(get_address_longitude);
        req.setGet_address_latitude(get_address_latitude);
        req.setAddress_longitude(address_longitude);
        req.setAddress_latitude(address_latitude);
        req.setGoods_weight(goods_weight);
        req.setOrder_type(order_type);
        return RetrofitFactory.getInstance().create(OrderApi.class).getOrderPrice(req);
    }

    //bws
    public Observable<BaseResp<Order>> song(String token, String order_type, String goods_name,
                                            String goods_weight, String get_address, String get_address_info,
                                            String get_address_longitude, String get_address_latitude,
                                            String send_user_name, String send_user_mobile, String address,
                                            String address_info, String address_longitude, String address_latitude,
                                            String consignee, String consignee_mobile, String user_note

    ) {
        // Sets one SongReq field per parameter, all seventeen of them, in signature order.
        SongReq req = new SongReq();
        req.setToken(token);
        req.setOrder_type(order_type);
        req.setGoods_name(goods_name);
        req.setGoods_weight(goods_weight);
        req.setGet_address(get_address);
        req.setGet_address_info(get_address_info);
        req.setGet_address_longitude(get_address_longitude);
        req.setGet_address_latitude(get_address_latitude);
        req.setSend_user_name(send_user_name);
        req.setSend_user_mobile(send_user_mobile);
        req.setAddress(address);
        req.setAddress_info(address_info);
        req.setAddress_longitude(address_longitude);
        req.setAddress_latitude(address_latitude);
        req.setConsignee(consignee);
        req.setConsignee_mobile(consignee_mobile);
        req.setUser_note(user_note);
        // Differs from get only in the endpoint it posts to.
        return RetrofitFactory.getInstance().create(OrderApi.class).song(req);
    }

    //bwq
    public Observable<BaseResp<Order>> get(String token, String order_type, String goods_name,
                                           String goods_weight, String get_address, String get_address_info,
                                           String get_address_longitude, String get_address_latitude,
                                           String send_user_name, String send_user_mobile, String address,
                                           String address_info, String address_longitude, String address_latitude,
                                           String consignee, String consignee_mobile, String user_note

    ) {
        // Builds exactly the same SongReq as song from the same seventeen parameters; only the
        // OrderApi method, and so the path, differs.
        SongReq req = new SongReq();
        req.setToken(token);
        req.setOrder_type(order_type);
        req.setGoods_name(goods_name);
        req.setGoods_weight(goods_weight);
        req.setGet_address(get_address);
        req.setGet_address_info(get_address_info);
        req.setGet_address_longitude(get_address_longitude);
        req.setGet_address_latitude(get_address_latitude);
        req.setSend_user_name(send_user_name);
        req.setSend_user_mobile(send_user_mobile);
        req.setAddress(address);
        req.setAddress_info(address_info);
        req.setAddress_longitude(address_longitude);
        req.setAddress_latitude(address_latitude);
        req.setConsignee(consignee);
        req.setConsignee_mobile(consignee_mobile);
        req.setUser_note(user_note);
        return RetrofitFactory.getInstance().create(OrderApi.class).get(req);
    }

    //bwm
    public Observable<BaseResp<Order>> buy(String token, String order_type, String goods_name,
                                           String get_address, String get_address_info,
                                           String get_address_longitude, String get_address_latitude,  String address, String address_info, String address_longitude, String address_latitude,
                                           String consignee, String consignee_mobile, String user_note
    ) {
        // Reuses SongReq but takes only fourteen parameters. Goods weight, sender name and sender
        // mobile are never set, so those fields keep whatever values SongReq starts with.
        SongReq req = new SongReq();
        req.setToken(token);
        req.setOrder_type(order_type);
        req.setGoods_name(goods_name);
        req.setGet_address(get_address);
        req.setGet_address_info(get_address_info);
        req.setGet_address_longitude(get_address_longitude);
        req.setGet_address_latitude(get_address_latitude);
        req.setAddress(address);
        req.setAddress_info(address_info);
        req.setAddress_longitude(address_longitude);
        req.setAddress_latitude(address_latitude);
        req.setConsignee(consignee);
        req.setConsignee_mobile(consignee_mobile);
        req.setUser_note(user_note);
        // Goes to OrderApi.buy, whose path differs from the get and song paths even though the
        // body type is the same.
        return RetrofitFactory.getInstance().create(OrderApi.class).buy(req);
    }

    public Observable<BaseResp<CouponAll>> getUserCoupon(String token, String type, String order_price) {
        // order_price is passed through as text, and the CouponAll reply sorts the user's coupons
        // into usable and unusable lists.
        CouponReq req = new CouponReq();
        req.setToken(token);
        req.setType(type);
        req.setOrder_price(order_price);
        return RetrofitFactory.getInstance().create(OrderApi.class).getUserCoupon(req);
    }

    public Observable<BaseResp<List<OrderListBean>>> getOrderList(String token, String type, String page, String limit) {
        // page and limit are strings forwarded as given, with no bounds checked here.
        OrderListReq orderReq = new OrderListReq();
        orderReq.setToken(token);
        orderReq.setType(type);
        orderReq.setPage(page);
        orderReq.setLimit(limit);
        return RetrofitFactory.getInstance().create(OrderApi.class).getOrderList(orderReq);
    }

    public Observable<BaseResp<PayInfo>> userRecharge(String token, String account, String pay_code) {
        // account and pay_code are forwarded unchanged; the reply is a PayInfo, the same type that
        // order payment returns.
        PayReq orderReq = new PayReq();
        orderReq.setToken(token);
        orderReq.setAccount(account);
        orderReq.setPay_code(pay_code);
        return RetrofitFactory.getInstance().create(OrderApi.class).userRecharge(orderReq);
    }

    //order_id token pay_code coupon_id
    public Observable<BaseResp<PayInfo>> userOrderPay(String token, String order_id, String pay_code, String coupon_id) {
        // coupon_id is forwarded as given, so a null or empty value is passed through as it is,
        // not replaced.
        OrderPayReq orderPayReq = new OrderPayReq();
        orderPayReq.setToken(token);
        orderPayReq.setOrder_id(order_id);
        orderPayReq.setPay_code(pay_code);
        orderPayReq.setCoupon_id(coupon_id);
        return RetrofitFactory.getInstance().create(OrderApi.class).userOrderPay(orderPayReq);
    }

    public Observable<BaseResp<OrderDetailBean>> getOrderDetail(String order_id) {
        // Needs only the order id; no token is attached, the same as in getOrderRiderLatLng.
        OrderIdReq orderIdReq = new OrderIdReq();
        orderIdReq.setOrder_id(order_id);
        return RetrofitFactory.getInstance().create(OrderApi.class).getOrderDetail(orderIdReq);
    }

    public Observable<BaseResp<Boolean>> cancelOrder(String token, String order_id) {
        // The Boolean in the reply is the server's answer; nothing here checks the order's state
        // before sending the request.
        OrderCancelReq orderCancelReq = new OrderCancelReq();
        orderCancelReq.setToken(token);
        orderCancelReq.setOrder_id(order_id);
        return RetrofitFactory.getInstance().create(OrderApi.class).cancelOrder(orderCancelReq);
    }

    public Observable<BaseResp<LatLng>> getOrderRiderLatLng(String order_id) {
        // Builds the same single-field OrderIdReq as getOrderDetail. Each subscription makes one
        // request, so tracking a rider's position over time means calling or subscribing again.
        OrderIdReq orderIdReq = new OrderIdReq();
        orderIdReq.setOrder_id(order_id);
        return RetrofitFactory.getInstance().create(OrderApi.class).getOrderRiderLatLng(orderIdReq);
    }
}
