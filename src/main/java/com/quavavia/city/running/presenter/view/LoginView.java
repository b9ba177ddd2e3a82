/*
 * Login callbacks. onLoginResult receives a User, and token checks report success and failure
 * through two separate methods.
 */
package com.quavavia.city.running.presenter.view;

import com.qh.fw.base.presenter.view.BaseView;
import com.quavavia.city.running.data.protocol.User;

public interface LoginView extends BaseView{
    void onLoginResult(User token);
    void onCheckTokenResult();
    void onCheckTokenFialResult();
}
