/*
 * Finds the map view by id in the given root and puts it in OrderTrackingActivity's field. unbind
 * clears that field and throws IllegalStateException if it is called a second time.
 */
package com.quavavia.city.running.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quavavia.city.running.R;

public class OrderTrackingActivity_ViewBinding implements Unbinder {
  private OrderTrackingActivity target;

  @UiThread
  public OrderTrackingActivity_ViewBinding(OrderTrackingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTrackingActivity_ViewBinding(OrderTrackingActivity target, View source) {
    this.target = target;

    // The lookup fails with an exception naming the field if the layout has no view of this id and
    // type.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.order_tracking_map, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTrackingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
