/*
 * View contract whose onGetOrderListResult receives a List of OrderListBean.
 */
package com.quavavia.city.running.presenter.view;

import com.qh.fw.base.presenter.view.BaseView;
import com.quavavia.city.running.data.protocol.OrderListBean;

import java.util.List;

public interface OrderView extends BaseView{
    void onGetOrderListResult(List<OrderListBean> list);
}
