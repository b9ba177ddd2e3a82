/*
 * Callbacks that PayPresenter drives. userRecharge delivers PayInfo to onPayResult, and
 * getUserData delivers UserInfo to onGetUserDataResult.
 */
package com.quavavia.city.running.presenter.view;

import com.qh.fw.base.presenter.view.BaseView;
import com.quavavia.city.running.data.protocol.PayInfo;
import com.quavavia.city.running.data.protocol.UserInfo;

public interface PayView extends BaseView{
    void onPayResult(PayInfo payInfo);
    void onGetUserDataResult(UserInfo userInfo);
}
