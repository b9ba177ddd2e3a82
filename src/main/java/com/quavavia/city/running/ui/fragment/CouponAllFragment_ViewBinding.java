/*
 * Connects CouponAllFragment to its inflated layout. The constructor finds the coupon_all_xrv view
 * and stores it in the fragment's xRecyclerView field. unbind clears that field and drops the
 * target, so a second call throws.
 */
package com.quavavia.city.running.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavavia.city.running.R;

public class CouponAllFragment_ViewBinding implements Unbinder {
  private CouponAllFragment target;

  @UiThread
  public CouponAllFragment_ViewBinding(CouponAllFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no such view or the view is not an
    // XRecyclerView.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.coupon_all_xrv, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
