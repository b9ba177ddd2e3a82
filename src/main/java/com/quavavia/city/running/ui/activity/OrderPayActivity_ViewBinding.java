/*
 * Connects OrderPayActivity to its layout. It finds five text views in a root view, puts them in
 * the activity's fields and wires click handlers to the coupon, balance, WeChat, Alipay and pay
 * views. The price view gets a field but no click, and the pay button gets a click but no field.
 * Every clicked view is kept in its own field so unbind can later remove its listener. unbind can
 * run only once.
 */
package com.quavavia.city.running.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavavia.city.running.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View view2131296522;

  private View view2131296523;

  private View view2131296526;

  private View view2131296521;

  private View view2131296524;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the layout lacks the
    // id, so a renamed id shows up when the screen opens.
    view = Utils.findRequiredView(source, R.id.order_pay_coupon_tv, "field 'couponTv' and method 'coupon'");
    target.couponTv = Utils.castView(view, R.id.order_pay_coupon_tv, "field 'couponTv'", TextView.class);
    view2131296522 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coupon();
      }
    });
    // The price only needs a typed lookup; it has no click handler to remove later.
    target.price = Utils.findRequiredViewAsType(source, R.id.order_pay_price_tv, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_pay_money_tv, "field 'userMoneySum' and method 'isCheckedMoney'");
    target.userMoneySum = Utils.castView(view, R.id.order_pay_money_tv, "field 'userMoneySum'", TextView.class);
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isCheckedMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_pay_wechat_tv, "field 'wechatPay' and method 'wechatPay'");
    target.wechatPay = Utils.castView(view, R.id.order_pay_wechat_tv, "field 'wechatPay'", TextView.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_pay_alipay_tv, "field 'alipayPay' and method 'alipay'");
    target.alipayPay = Utils.castView(view, R.id.order_pay_alipay_tv, "field 'alipayPay'", TextView.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipay();
      }
    });
    // The pay button is looked up only to attach pay(); the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.order_pay_pay_btn, "method 'pay'");
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    // A second unbind throws, so the bindings can only be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast before the nulled views are touched.
    this.target = null;

    target.couponTv = null;
    target.price = null;
    target.userMoneySum = null;
    target.wechatPay = null;
    target.alipayPay = null;

    // Removing each listener stops the views from keeping a reference to the finished activity.
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
  }
}
