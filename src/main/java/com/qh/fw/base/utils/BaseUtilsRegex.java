package com.qh.fw.base.utils;

import com.blankj.utilcode.util.RegexUtils;

/**
 * @Title: BaseUtilsRegex
 * @Package com.qh.fw.base.utils
 */

public class BaseUtilsRegex {

    /**
     * 判断手机号码
     * @param input
     * @return
     */
    public static boolean isMobileExact(CharSequence input) {
        return RegexUtils.isMobileExact(input);
    }

    /**
     * 判断身份证号码
     * @param input
     * @return
     */
    public static boolean isIDCard18Exact(CharSequence input) {
        // Only the 18-digit ID format is accepted.
        return RegexUtils.isIDCard18Exact(input);
    }

    /**
     * 判断密码长度是否在 6 到 18 位之间
     * @param passWord
     * @return
     */
    public static boolean isPassWord(String passWord) {
        // The bounds are inclusive: lengths 6 and 18 pass, 5 and 19 fail. A null password throws
        // NullPointerException.
        if (passWord.length()<6||passWord.length()>18){
            return false;
        }else {
            return true;
        }
    }

}
