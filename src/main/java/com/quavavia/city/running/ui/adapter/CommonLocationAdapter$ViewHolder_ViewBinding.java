package com.quavavia.city.running.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavavia.city.running.R;

public class CommonLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonLocationAdapter.ViewHolder target;

  @UiThread
  public CommonLocationAdapter$ViewHolder_ViewBinding(CommonLocationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.address = Utils.findRequiredViewAsType(source, R.id.recycle_item_common_location_address_tv, "field 'address'", TextView.class);
    target.addressInfo = Utils.findRequiredViewAsType(source, R.id.recycle_item_common_location_info_tv, "field 'addressInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonLocationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.addressInfo = null;
  }
}
