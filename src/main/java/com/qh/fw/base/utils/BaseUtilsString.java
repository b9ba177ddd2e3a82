/*
 * Wraps StringUtils.isEmpty for null-or-zero-length checks on any CharSequence.
 */
package com.qh.fw.base.utils;

import com.blankj.utilcode.util.StringUtils;

/**
 * @Title: BaseUtilsString
 * @Package com.qh.fw.base.utils
 */

public class BaseUtilsString {

    public static boolean isEmpty(CharSequence s){
        return StringUtils.isEmpty(s);
    }


}
