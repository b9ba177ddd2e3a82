package com.quavavia.city.running.global;

/**
 * desc:RxBus统一事件管理类
 */
public class RxBusAction {

    //订单列表界面数据刷新前缀
    public static final String ORDER_FRAGMENT_REFRESH_DATA_EVENT="order_fragment_refresh_data_event";

    //订单详情页内部刷新当前数据
    public static final String ORDER_DETAIL_REFRESH_DATA_EVENT="order_detail_refresh_data_event";

    //从同城送主页发出的支付请求
    public static final String SONG_ORDER_PAY="song_order_pay";

    //优惠买单界面支付
    public static final String COUPON_ORDER_PAY="coupon_order_pay";

    //同城送界面
    public static final String MAIN_HOME_SONG="main_home_song";

    //普通订单位置页面订单位置发生变化
    public static final String COMMON_LOCATION_SONG ="common_location_song";
}
