/*
 * Key strings for app-level stored fields: token, phone, balance, referral code, service phone,
 * longitude and latitude. The two coordinate keys lack the app_ prefix the others carry.
 */
package com.quavavia.city.running.global;

/**
 * description：app配置字段常量
 */
public class AppSPConstants {

    public static final String APP_token = "app_token";//token
    public static final String APP_phone = "app_phone";//手机号
    public static final String APP_user_money = "app_user_money";//用户账户
    public static final String APP_referral_code = "app_referral_code";//用户推荐码
    public static final String APP_kf_phone = "app_kf_phone";//客服电话

    public static final String APP_longitude = "longitude";//经度
    public static final String APP_latitude = "latitude";//纬度
}
