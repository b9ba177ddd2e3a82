/*
 * Main screen callbacks. They receive a list of Rider objects, a no-argument confirmation after a
 * position update, and a UserInfo for the user.
 */
package com.quavavia.city.running.presenter.view;

import com.qh.fw.base.presenter.view.BaseView;
import com.quavavia.city.running.data.protocol.Rider;
import com.quavavia.city.running.data.protocol.UserInfo;

import java.util.List;

public interface MainView extends BaseView {
    void onGetRidersResult(List<Rider> list);

    void onUpdatePositionResult();

    void onGetUserDataResult(UserInfo userInfo);
}
