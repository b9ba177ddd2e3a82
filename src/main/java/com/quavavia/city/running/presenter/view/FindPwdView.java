/*
 * View contract with a single no-argument callback, onFindPwdResult.
 */
package com.quavavia.city.running.presenter.view;

import com.qh.fw.base.presenter.view.BaseView;

public interface FindPwdView extends BaseView{
    void onFindPwdResult();
}
