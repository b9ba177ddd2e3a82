/*
 * Copies four fields of a fetched user profile into BaseUtilsSP, under the same keys that
 * AppSPUtils reads back.
 */
package com.quavavia.city.running.utils;

import com.qh.fw.base.utils.BaseUtilsSP;
import com.quavavia.city.running.data.protocol.UserInfo;
import com.quavavia.city.running.global.AppSPConstants;

public class SaveUserInfoUtils {
    public static void save(UserInfo userInfo) {

        // Both userInfo and its getResult() must be non-null. The token is not written here.
        BaseUtilsSP.put(AppSPConstants.APP_kf_phone, userInfo.getResult().getKf_mobile());
        BaseUtilsSP.put(AppSPConstants.APP_phone, userInfo.getResult().getMobile());
        BaseUtilsSP.put(AppSPConstants.APP_user_money, userInfo.getResult().getUser_money());
        BaseUtilsSP.put(AppSPConstants.APP_referral_code, userInfo.getResult().getReferral_code());

    }
}
