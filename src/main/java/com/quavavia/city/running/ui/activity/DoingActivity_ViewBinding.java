/*
 * Connects the three input fields of the doing layout to the activity and sends clicks on the
 * order button to DoingActivity.order(). The button view is kept in orderView because the activity
 * has no field for it, and unbind needs that view to detach the listener.
 */
package com.quavavia.city.running.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavavia.city.running.R;

public class DoingActivity_ViewBinding implements Unbinder {
  private DoingActivity target;

  private View orderView;

  @UiThread
  public DoingActivity_ViewBinding(DoingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoingActivity_ViewBinding(final DoingActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.doing_name_et, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.doing_phone_et, "field 'phone'", EditText.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.doing_note_et, "field 'note'", EditText.class);
    view = Utils.findRequiredView(source, R.id.doing_order_tv, "method 'order'");
    orderView = view;
    // The debouncing listener lets one click through and drops further clicks until a reset posted
    // to the main thread has run. This limits double taps that would submit the same order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.note = null;

    // Removing the listener cuts the link from the button back to the activity through the
    // anonymous class.
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
