/*
 * Binds an order-detail activity's header bar, X5 WebView and three text buttons found in a view
 * tree, and routes debounced clicks on those buttons to the activity's cancel, pay and tracking
 * methods. The constructor fills the activity's fields and keeps each clicked view. unbind later
 * uses those views to null the fields and detach the listeners, and it may run only once per
 * binding.
 */
package com.quavavia.city.running.widgets.webviewx5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qh.fw.base.widgets.HeaderBar;
import com.quavavia.city.running.R;
import com.tencent.smtt.sdk.WebView;

public class OrderDetailWebViewX5Activity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private OrderDetailWebViewX5Activity target;

  /**
   * Kept only so unbind can remove this view's click listener; the two fields below serve the same
   * purpose.
   */
  private View viewCancel;

  private View viewPay;

  private View viewTracking;

  @UiThread
  public OrderDetailWebViewX5Activity_ViewBinding(OrderDetailWebViewX5Activity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailWebViewX5Activity_ViewBinding(final OrderDetailWebViewX5Activity target, View source) {
    this.target = target;

    View view;
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.order_detail_header_bar, "field 'headerBar'", HeaderBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.order_detail_web_view, "field 'webView'", WebView.class);
    // The description names both the field and the method, so a missing view fails with a message
    // that mentions both.
    view = Utils.findRequiredView(source, R.id.order_detail_cancel_btn, "field 'cancelBtn' and method 'cancel'");
    target.cancelBtn = Utils.castView(view, R.id.order_detail_cancel_btn, "field 'cancelBtn'", TextView.class);
    viewCancel = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables on a later
    // main-thread pass, so a fast double tap calls cancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_pay_btn, "field 'payBtn' and method 'pay'");
    target.payBtn = Utils.castView(view, R.id.order_detail_pay_btn, "field 'payBtn'", TextView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_tracking_btn, "field 'trackingBtn' and method 'tracking'");
    target.trackingBtn = Utils.castView(view, R.id.order_detail_tracking_btn, "field 'trackingBtn'", TextView.class);
    viewTracking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tracking();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailWebViewX5Activity target = this.target;
    // A second unbind throws here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding holds no reference to the activity from this
    // point on.
    this.target = null;

    target.headerBar = null;
    target.webView = null;
    target.cancelBtn = null;
    target.payBtn = null;
    target.trackingBtn = null;

    // Each anonymous listener captures target, so it must be detached; otherwise the views would
    // keep the activity reachable.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewTracking.setOnClickListener(null);
    viewTracking = null;
  }
}
