/*
 * Each get call hands back the library's static RxBus.get() instance.
 */
package com.qh.fw.base.rx;

import com.hwangjr.rxbus.Bus;

/**
 * 全局事件总线，与 com.hwangjr.rxbus.RxBus.get() 是同一个实例
 */

public class RxBus {

    public static Bus get() {
        return com.hwangjr.rxbus.RxBus.get();
    }
}
