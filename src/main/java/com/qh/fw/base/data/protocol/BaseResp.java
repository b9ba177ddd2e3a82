/*
 * Generic envelope for an API reply: a status string, a message and a typed payload.
 */
package com.qh.fw.base.data.protocol;

/**
 * API RETURN DATA 结构
 */

public class BaseResp<T> {
    /**
     * 返回状态
     */
    public String status;
    public String msg;
    public T data;


    @Override
    public String toString() {
        // Prints status under the label code.
        return "BaseResp{" +
          "code=" + status +
          ", msg='" + msg + '\'' +
          ", data=" + data +
          '}';
    }
}
