package com.quavavia.city.running.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qh.fw.base.widgets.HeaderBar;
import com.quavavia.city.running.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View wechatPayView;

  private View alipayPayView;

  private View payBtnView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.pay_header_bar, "field 'headerBar'", HeaderBar.class);
    target.moneySumTv = Utils.findRequiredViewAsType(source, R.id.pay_money_sum_tv, "field 'moneySumTv'", TextView.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.pay_money_et, "field 'moneyEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_wechat_tv, "field 'wechatPay' and method 'wechatPay'");
    target.wechatPay = Utils.castView(view, R.id.pay_wechat_tv, "field 'wechatPay'", TextView.class);
    wechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_alipay_tv, "field 'alipayPay' and method 'alipay'");
    target.alipayPay = Utils.castView(view, R.id.pay_alipay_tv, "field 'alipayPay'", TextView.class);
    alipayPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipay();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_pay_btn, "method 'pay'");
    payBtnView = view;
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
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.moneySumTv = null;
    target.moneyEt = null;
    target.wechatPay = null;
    target.alipayPay = null;

    wechatPayView.setOnClickListener(null);
    wechatPayView = null;
    alipayPayView.setOnClickListener(null);
    alipayPayView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
