/*
 * View contract that receives a single CouponAll object through onGetCouponResult.
 */
package com.quavavia.city.running.presenter.view;

import com.qh.fw.base.presenter.view.BaseView;
import com.quavavia.city.running.data.protocol.CouponAll;

public interface CouponView extends BaseView {
    void onGetCouponResult(CouponAll couponAll);
}
