/*
 * Reads the user's stored values from BaseUtilsSP by their AppSPConstants keys.
 * SaveUserInfoUtils.save writes the phone, money, referral code and service phone.
 */
package com.quavavia.city.running.utils;

import com.qh.fw.base.utils.BaseUtilsSP;
import com.quavavia.city.running.global.AppSPConstants;

public class AppSPUtils {

    public static String getPhone() {
        return BaseUtilsSP.getString(AppSPConstants.APP_phone);
    }

    public static String getToken() {
        // The fragments pass this token with every presenter request.
        return BaseUtilsSP.getString(AppSPConstants.APP_token);
    }

    public static String getReferralCode() {
        return BaseUtilsSP.getString(AppSPConstants.APP_referral_code);
    }

    public static String getUserMoney() {
        return BaseUtilsSP.getString(AppSPConstants.APP_user_money);
    }

    public static String getKfPhone() {
        return BaseUtilsSP.getString(AppSPConstants.APP_kf_phone);
    }

}
