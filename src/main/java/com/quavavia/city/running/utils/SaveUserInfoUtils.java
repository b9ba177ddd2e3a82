package com.quavavia.city.running.utils;

import com.qh.fw.base.utils.BaseUtilsSP;
import com.quavavia.city.running.data.protocol.UserInfo;

public class SaveUserInfoUtils {
    /**
     * Writes to the keys that AppSPUtils reads back. The token is not stored here.
     */
    public static void save(UserInfo userInfo) {

        BaseUtilsSP.put("app_kf_phone", userInfo.getResult().getKf_mobile());
        BaseUtilsSP.put("app_phone", userInfo.getResult().getMobile());
        BaseUtilsSP.put("app_user_money", userInfo.getResult().getUser_money());
        BaseUtilsSP.put("app_referral_code", userInfo.getResult().getReferral_code());

    }
}
