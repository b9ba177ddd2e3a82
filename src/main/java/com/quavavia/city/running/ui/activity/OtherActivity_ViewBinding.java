/*
 * Attaches OtherActivity.tel() as the click handler of the call button found in the given root,
 * and keeps that view so unbind can remove the listener. A second unbind throws
 * IllegalStateException.
 */
package com.quavavia.city.running.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavavia.city.running.R;

public class OtherActivity_ViewBinding implements Unbinder {
  private OtherActivity target;

  private View view2131296533;

  @UiThread
  public OtherActivity_ViewBinding(OtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherActivity_ViewBinding(final OtherActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.other_tel_btn, "method 'tel'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the listener is removed, so a repeated call stops at the check
    // above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
