/*
 * Package-private, so only code in this package can create it.
 */
package com.qh.fw.base.rx;

/**
 * 服务器返回失败状态时的异常，message 为服务器的 msg
 */

class BaseException extends RuntimeException {

    BaseException(String msg) {
        super(msg);
    }
}
