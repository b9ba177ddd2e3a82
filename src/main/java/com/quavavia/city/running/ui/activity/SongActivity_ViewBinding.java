/*
 * Wires SongActivity's order-form views into the activity's fields and routes five clickable views
 * to its methods, following ButterKnife's Unbinder contract. The two-argument constructor does
 * every lookup against a source view. The one-argument form passes the window's decor view, so it
 * must run after the activity's layout has been set. Views with a click listener are also kept in
 * this object's own fields so unbind can detach those listeners. unbind then nulls every activity
 * field and may be called only once.
 */
package com.quavavia.city.running.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qh.fw.base.widgets.HeaderBar;
import com.quavavia.city.running.R;

public class SongActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here is how a second unbind call is detected.
   */
  private SongActivity target;

  /**
   * Only views given a click listener are kept here, so unbind can clear their listeners even
   * though some, like the order and common-address buttons, have no field on the activity.
   */
  private View shipperAddressView;
  private View receiverAddressView;
  private View placeOrderView;
  private View shipperAddressCommonView;
  private View receiverAddressCommonView;

  @UiThread
  public SongActivity_ViewBinding(SongActivity target) {
    // Searches the whole window content, so every id below must exist somewhere in the activity's
    // current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SongActivity_ViewBinding(final SongActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent or the view has another type, so a layout change fails here at bind time rather
    // than later as a null field.
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.song_header_bar, "field 'headerBar'", HeaderBar.class);
    target.thingsName = Utils.findRequiredViewAsType(source, R.id.song_things_name_et, "field 'thingsName'", EditText.class);
    target.shipperNameLL = Utils.findRequiredViewAsType(source, R.id.song_shipper_name_ll, "field 'shipperNameLL'", LinearLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.song_line1_view, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.song_line2_view, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.song_line3_view, "field 'line3'");
    target.shipperPhoneLL = Utils.findRequiredViewAsType(source, R.id.song_shipper_phone_ll, "field 'shipperPhoneLL'", LinearLayout.class);
    target.weightLL = Utils.findRequiredViewAsType(source, R.id.song_weight_ll, "field 'weightLL'", LinearLayout.class);
    target.shipperNameTv = Utils.findRequiredViewAsType(source, R.id.song_shipper_name_tv, "field 'shipperNameTv'", TextView.class);
    target.shipperPhoneTv = Utils.findRequiredViewAsType(source, R.id.song_shipper_phone_tv, "field 'shipperPhoneTv'", TextView.class);
    target.shipperAddressTv = Utils.findRequiredViewAsType(source, R.id.song_shipper_address_tv, "field 'shipperAddressTv'", TextView.class);
    target.shipperName = Utils.findRequiredViewAsType(source, R.id.song_shipper_name_et, "field 'shipperName'", EditText.class);
    target.shipperPhone = Utils.findRequiredViewAsType(source, R.id.song_shipper_phone_et, "field 'shipperPhone'", EditText.class);
    // This view is both a field and a click target, so it is found once, type-checked by castView,
    // stored for unbind and then given the listener.
    View view = Utils.findRequiredView(source, R.id.song_shipper_address_info_tv, "field 'shipperAddress' and method 'gotoShipperAddressForMap'");
    target.shipperAddress = Utils.castView(view, R.id.song_shipper_address_info_tv, "field 'shipperAddress'", TextView.class);
    shipperAddressView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a double tap calls
    // gotoShipperAddressForMap once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoShipperAddressForMap();
      }
    });
    target.shipperDoorTv = Utils.findRequiredViewAsType(source, R.id.song_shipper_door_tv, "field 'shipperDoorTv'", TextView.class);
    target.shipperDoor = Utils.findRequiredViewAsType(source, R.id.song_shipper_door_et, "field 'shipperDoor'", EditText.class);
    target.receiverName = Utils.findRequiredViewAsType(source, R.id.song_receiver_name_et, "field 'receiverName'", EditText.class);
    target.receiverPhone = Utils.findRequiredViewAsType(source, R.id.song_receiver_phone_et, "field 'receiverPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.song_receiver_address_info_tv, "field 'receiverAddress' and method 'gotoReceiverAddressForMap'");
    target.receiverAddress = Utils.castView(view, R.id.song_receiver_address_info_tv, "field 'receiverAddress'", TextView.class);
    receiverAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoReceiverAddressForMap();
      }
    });
    target.receiverDoor = Utils.findRequiredViewAsType(source, R.id.song_receiver_door_et, "field 'receiverDoor'", EditText.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.song_distance_tv, "field 'distance'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.song_weight_et, "field 'weight'", EditText.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.song_comments_et, "field 'comments'", EditText.class);
    target.commentsTv = Utils.findRequiredViewAsType(source, R.id.song_comments_tv, "field 'commentsTv'", TextView.class);
    target.chargeStandard = Utils.findRequiredViewAsType(source, R.id.song_charge_standard_tv, "field 'chargeStandard'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.song_price_tv, "field 'price'", TextView.class);
    // The order button is found by id but assigned to no activity field, so placeOrderView is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.song_place_order_tv, "method 'order'");
    placeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order();
      }
    });
    view = Utils.findRequiredView(source, R.id.song_shipper_address_common_btn, "method 'shipperAddressCommon'");
    shipperAddressCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shipperAddressCommon();
      }
    });
    view = Utils.findRequiredView(source, R.id.song_receiver_address_common_btn, "method 'receiverAddressCommon'");
    receiverAddressCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receiverAddressCommon();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SongActivity target = this.target;
    // The first call clears target, so a second call fails here instead of nulling fields of an
    // activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, the activity no longer holds references into the view tree
    // after unbind.
    target.headerBar = null;
    target.thingsName = null;
    target.shipperNameLL = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.shipperPhoneLL = null;
    target.weightLL = null;
    target.shipperNameTv = null;
    target.shipperPhoneTv = null;
    target.shipperAddressTv = null;
    target.shipperName = null;
    target.shipperPhone = null;
    target.shipperAddress = null;
    target.shipperDoorTv = null;
    target.shipperDoor = null;
    target.receiverName = null;
    target.receiverPhone = null;
    target.receiverAddress = null;
    target.receiverDoor = null;
    target.distance = null;
    target.weight = null;
    target.comments = null;
    target.commentsTv = null;
    target.chargeStandard = null;
    target.price = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures the activity. These five fields are never null here, since the constructor either
    // sets all of them or throws.
    shipperAddressView.setOnClickListener(null);
    shipperAddressView = null;
    receiverAddressView.setOnClickListener(null);
    receiverAddressView = null;
    placeOrderView.setOnClickListener(null);
    placeOrderView = null;
    shipperAddressCommonView.setOnClickListener(null);
    shipperAddressCommonView = null;
    receiverAddressCommonView.setOnClickListener(null);
    receiverAddressCommonView = null;
  }
}
