/*
 * Holds the web page addresses the app opens: the fixed pages are constants, while the three pages
 * that depend on the user are methods.
 */
package com.quavavia.city.running.data.net;

import com.quavavia.city.running.utils.AppSPUtils;

public class AppUrlConstants {
    public static final String home_order_detail = "http://www.app-host.example/home_order_detail/";//平台成交记录订单详情
    public static final String home_price_list = "http://www.app-host.example/home_price_list";//骑手费用配送范围
    public static final String post_page = "http://www.app-host.example/post_page/1";//文章-用户协议
    public static final String post_page_about = "http://www.app-host.example/post_page/2";//文章-关于我们
    /**
     * Built on each call, so the value read from AppSPUtils is the current one; a null value would
     * be appended as the text "null".
     */
    public static String account_log() { return "https://www.app-host.example/account_log/1/" + AppSPUtils.getToken(); }//我的账户-收支明细
    public static String my_invitation() { return "https://www.app-host.example/my_invitation/" + AppSPUtils.getToken(); }//邀请好友
    public static String h5_user_reg() { return "http://www.app-host.example/h5_user_reg/" + AppSPUtils.getReferralCode(); }//邀请注册
}
