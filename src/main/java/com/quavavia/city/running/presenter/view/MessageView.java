/*
 * View contract whose onMsgListResult receives a List of MyMessage.
 */
package com.quavavia.city.running.presenter.view;

import com.qh.fw.base.presenter.view.BaseView;
import com.quavavia.city.running.data.protocol.MyMessage;

import java.util.List;

public interface MessageView extends BaseView {
    void onMsgListResult(List<MyMessage> list);
}
