/*
 * Connects the five view fields of a coupon row holder to the views in its inflated layout and
 * later clears them again. The constructor looks each view up by id in the source view and stores
 * it on the target holder; unbind drops those references and the holder link, and may succeed only
 * once per binding.
 */
package com.quavavia.city.running.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavavia.city.running.R;

public class CouPonAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as cleared.
   */
  private CouPonAdapter.ViewHolder target;

  @UiThread
  public CouPonAdapter$ViewHolder_ViewBinding(CouPonAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has another class,
    // so a layout change fails when the row is bound.
    target.leftRL = Utils.findRequiredViewAsType(source, R.id.recycle_item_coupon_left_rl, "field 'leftRL'", RelativeLayout.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.recycle_item_coupon_money_tv, "field 'money'", TextView.class);
    target.usedIv = Utils.findRequiredViewAsType(source, R.id.recycle_item_coupon_used_iv, "field 'usedIv'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.recycle_item_coupon_date_tv, "field 'date'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.recycle_item_coupon_title_iv, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouPonAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRL = null;
    target.money = null;
    target.usedIv = null;
    target.date = null;
    target.title = null;
  }
}
