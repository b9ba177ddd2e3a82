/*
 * View contract with a single no-argument callback, onSetPushIdResult.
 */
package com.quavavia.city.running.presenter.view;

import com.qh.fw.base.presenter.view.BaseView;

public interface MySettingsView extends BaseView {
    void onSetPushIdResult();
}
