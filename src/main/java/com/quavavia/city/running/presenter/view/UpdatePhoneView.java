/*
 * UpdatePhonePresenter calls onUpdatePhoneResult, with no argument, once changeUserMobile emits.
 */
package com.quavavia.city.running.presenter.view;

import com.qh.fw.base.presenter.view.BaseView;

public interface UpdatePhoneView extends BaseView {
    void onUpdatePhoneResult();
}
