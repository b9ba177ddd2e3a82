/*
 * UserDataPresenter.getUserData hands the fetched UserInfo to onGetUserDataResult.
 */
package com.quavavia.city.running.presenter.view;

import com.qh.fw.base.presenter.view.BaseView;
import com.quavavia.city.running.data.protocol.UserInfo;

public interface UserDataView extends BaseView{
    void onGetUserDataResult(UserInfo userInfo);
}
