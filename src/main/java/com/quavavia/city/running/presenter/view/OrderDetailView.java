/*
 * Order detail callbacks. One receives an OrderDetailBean, and the other confirms a cancellation
 * with no argument.
 */
package com.quavavia.city.running.presenter.view;

import com.qh.fw.base.presenter.view.BaseView;
import com.quavavia.city.running.data.protocol.OrderDetailBean;

public interface OrderDetailView extends BaseView{
    void onOrderDatailResult(OrderDetailBean orderDetailBean);
    void onCancelOrderResult();
}
