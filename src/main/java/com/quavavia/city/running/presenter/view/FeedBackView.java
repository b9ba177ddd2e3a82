/*
 * View contract with a single no-argument callback, onFeedBackResult.
 */
package com.quavavia.city.running.presenter.view;

import com.qh.fw.base.presenter.view.BaseView;

public interface FeedBackView extends BaseView{
    void onFeedBackResult();
}
