/*
 * Connects the seven text fields of an order row holder to the views in its inflated layout and
 * clears them again. The constructor finds each view by id in the source view and writes it into
 * the target holder; unbind nulls those fields and the holder link so the views are no longer
 * held, and can succeed only once.
 */
package com.quavavia.city.running.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavavia.city.running.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a repeated unbind is detected.
   */
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view is not a TextView,
    // so a layout mismatch fails at bind time.
    target.type = Utils.findRequiredViewAsType(source, R.id.recycle_item_order_type, "field 'type'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.recycle_item_order_status, "field 'status'", TextView.class);
    target.shipperAddress = Utils.findRequiredViewAsType(source, R.id.recycle_item_order_shipper_address, "field 'shipperAddress'", TextView.class);
    target.shipperName = Utils.findRequiredViewAsType(source, R.id.recycle_item_order_shipper_name, "field 'shipperName'", TextView.class);
    target.receiverAddress = Utils.findRequiredViewAsType(source, R.id.recycle_item_order_receiver_address, "field 'receiverAddress'", TextView.class);
    target.receiverName = Utils.findRequiredViewAsType(source, R.id.recycle_item_order_receiver_name, "field 'receiverName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.recycle_item_order_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // Calling unbind again after the target was cleared ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.status = null;
    target.shipperAddress = null;
    target.shipperName = null;
    target.receiverAddress = null;
    target.receiverName = null;
    target.time = null;
  }
}
