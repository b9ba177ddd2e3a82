/*
 * RegisterPresenter.register passes the resulting User to onRegitsterResult; getSmsCode has no
 * callback here.
 */
package com.quavavia.city.running.presenter.view;

import com.qh.fw.base.presenter.view.BaseView;
import com.quavavia.city.running.data.protocol.User;

public interface RegisterView extends BaseView{
    void onRegitsterResult(User token);
}
