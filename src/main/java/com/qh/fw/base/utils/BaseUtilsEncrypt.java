package com.qh.fw.base.utils;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * @Title: BaseUtilsEncrypt
 * @Package com.qh.fw.base.utils
 */

public class BaseUtilsEncrypt {

    /**
     * MD5 加密
     * @param data 明文
     * @return 小写十六进制的 MD5
     */
    public static String encryptMD5(String data) {
        // EncryptUtils 返回大写十六进制，这里统一转成小写
        return EncryptUtils.encryptMD5ToString(data).toLowerCase();
    }
}
