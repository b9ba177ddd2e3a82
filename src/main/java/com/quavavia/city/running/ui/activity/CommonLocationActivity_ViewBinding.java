/*
 * Puts the view with id common_location_rv into the activity's RecyclerView field when the
 * activity is bound, and clears that field on unbind. Unbinding works once: the stored target is
 * nulled first, so a second call throws IllegalStateException.
 */
package com.quavavia.city.running.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavavia.city.running.R;

public class CommonLocationActivity_ViewBinding implements Unbinder {
  private CommonLocationActivity target;

  @UiThread
  public CommonLocationActivity_ViewBinding(CommonLocationActivity target) {
    // The window's decor view is used as the root for the lookup, so the search covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonLocationActivity_ViewBinding(CommonLocationActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.common_location_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
