/*
 * View contract whose onGetUserDataResult receives one UserInfo.
 */
package com.quavavia.city.running.presenter.view;

import com.qh.fw.base.presenter.view.BaseView;
import com.quavavia.city.running.data.protocol.UserInfo;

public interface MyView extends BaseView{
    void onGetUserDataResult(UserInfo userInfo);
}
