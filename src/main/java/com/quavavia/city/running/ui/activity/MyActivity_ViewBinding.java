package com.quavavia.city.running.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavavia.city.running.R;

public class MyActivity_ViewBinding implements Unbinder {
  private MyActivity target;

  private View payView;
  private View couponView;
  private View messageView;
  private View orderView;
  private View settingsView;
  private View feedBackView;
  private View kfView;
  private View inviteView;
  private View shareView;

  @UiThread
  public MyActivity_ViewBinding(MyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivity_ViewBinding(final MyActivity target, View source) {
    this.target = target;

    View view;
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.my_phone_tv, "field 'phoneTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.my_money_tv, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_pay_tv, "method 'pay'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coupon_tv, "method 'coupon'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_message_tv, "method 'message'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_tv, "method 'order'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_settings_tv, "method 'settings'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settings();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_feedback_tv, "method 'feedBack'");
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_kf_tv, "method 'kf'");
    kfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kf();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_invite_tv, "method 'invite'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invite();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_share_tv, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.moneyTv = null;

    payView.setOnClickListener(null);
    payView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    kfView.setOnClickListener(null);
    kfView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
