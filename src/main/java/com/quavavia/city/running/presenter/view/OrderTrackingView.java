/*
 * View contract whose onOrderRiderLatLnglResult receives a single position as a LatLng.
 */
package com.quavavia.city.running.presenter.view;

import com.qh.fw.base.presenter.view.BaseView;
import com.quavavia.city.running.data.protocol.LatLng;

public interface OrderTrackingView extends BaseView{
    void onOrderRiderLatLnglResult(LatLng latLng);
}
