package com.quavavia.city.running.utils;

import com.qh.fw.base.utils.BaseUtilsSP;

/**
 * Reads of the values SaveUserInfoUtils writes, plus the token. The keys must match those used on
 * the write side.
 */
public class AppSPUtils {

    public static String getPhone() {
        return BaseUtilsSP.getString("app_phone");
    }

    public static String getToken() {
        return BaseUtilsSP.getString("app_token");
    }

    public static String getReferralCode() {
        return BaseUtilsSP.getString("app_referral_code");
    }

    public static String getUserMoney() {
        return BaseUtilsSP.getString("app_user_money");
    }

    public static String getKfPhone() {
        return BaseUtilsSP.getString("app_kf_phone");
    }

}
