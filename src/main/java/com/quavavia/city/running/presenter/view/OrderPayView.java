/*
 * View contract whose onOrderPayResult receives the PayInfo of a payment.
 */
package com.quavavia.city.running.presenter.view;

import com.qh.fw.base.presenter.view.BaseView;
import com.quavavia.city.running.data.protocol.PayInfo;

public interface OrderPayView extends BaseView {
    void onOrderPayResult(PayInfo payInfo);
}
