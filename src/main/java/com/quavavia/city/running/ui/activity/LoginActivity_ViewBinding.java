/*
 * Binds the phone and password inputs to the activity and wires four click targets to the matching
 * activity methods through debouncing listeners: login, register, findPwd and agreement. Each
 * clicked view is kept in its own field because the activity holds no reference to it. unbind uses
 * those fields to detach every listener before dropping them, and a second unbind throws
 * IllegalStateException.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginBtnView;

  private View registerView;

  private View findPwdView;

  private View agreementView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clicked view. Its value is copied into the matching
    // field right after each lookup, so reusing it does not affect earlier bindings.
    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'phone'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_login_btn, "method 'login'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_tv, "method 'register'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_find_pwd_tv, "method 'findPwd'");
    findPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_agreement_tv, "method 'agreement'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // This check runs before anything is cleared, so a repeated call fails without touching the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.pwd = null;

    // Detaching each listener drops the anonymous class that holds the activity, so the view no
    // longer points back to it.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    findPwdView.setOnClickListener(null);
    findPwdView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
