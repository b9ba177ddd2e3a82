/*
 * View contract whose onDoingResult receives one Order.
 */
package com.quavavia.city.running.presenter.view;

import com.qh.fw.base.presenter.view.BaseView;
import com.quavavia.city.running.data.protocol.Order;

public interface DoingView extends BaseView{
    void onDoingResult(Order order);
}
