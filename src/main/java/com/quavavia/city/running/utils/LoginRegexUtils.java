/*
 * Checks a phone number, verification code and password pair before it is submitted. It stops at
 * the first failing rule, shows a short toast saying why, and returns false. It returns true only
 * when all four checks pass.
 */
package com.quavavia.city.running.utils;

import android.text.TextUtils;

import com.qh.fw.base.utils.BaseUtilsRegex;
import com.qh.fw.base.utils.BaseUtilsToast;

public class LoginRegexUtils {


    public static boolean verifyInputContent(String mobile, String verifyCode, String pwdStr, String pwdSure) {
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(verifyCode) || TextUtils.isEmpty(pwdStr) || TextUtils.isEmpty(pwdSure)) {
            BaseUtilsToast.showShort("内容不能为空");
            return false;
        }
        if (!BaseUtilsRegex.isMobileExact(mobile)) {
            BaseUtilsToast.showShort("请输入合法的手机号");
            return false;
        }
        if (!BaseUtilsRegex.isPassWord(pwdStr)) {
            BaseUtilsToast.showShort("密码必须为6-18位");
            return false;
        }
        // Runs last, so the confirmation is compared only after the first password has a valid
        // format. The comparison is exact and case-sensitive.
        if (!pwdStr.equals(pwdSure)) {
            BaseUtilsToast.showShort("两次的密码不一致");
            return false;
        }
        return true;
    }
}
