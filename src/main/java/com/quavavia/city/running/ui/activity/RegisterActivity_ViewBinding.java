/*
 * ButterKnife binding for RegisterActivity. It assigns six fields found by id in the source view
 * (the decor view by default). It wires the verify and register buttons to verfiyCodeClick and
 * register through debouncing listeners. The two clickable views are kept so unbind can detach
 * their listeners after clearing the fields.
 */
package com.quavavia.city.running.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qh.fw.base.widgets.HeaderBar;
import com.qh.fw.base.widgets.WhiteVerifyButton;
import com.quavavia.city.running.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View verifyCodeBtnView;

  private View registerBtnView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.register_headerbar, "field 'headerBar'", HeaderBar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.register_phone_et, "field 'phone'", EditText.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.register_verifycode_et, "field 'verifyCodeEt'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.register_pwd_et, "field 'pwd'", EditText.class);
    target.pwdSure = Utils.findRequiredViewAsType(source, R.id.register_pwd_sure_et, "field 'pwdSure'", EditText.class);
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.register_invite_code_et, "field 'inviteCode'", EditText.class);
    // The view is looked up once and then cast, so the same instance receives both the field
    // assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.register_verifycode_btn, "field 'verifyCodeBtn' and method 'verfiyCodeClick'");
    target.verifyCodeBtn = Utils.castView(view, R.id.register_verifycode_btn, "field 'verifyCodeBtn'", WhiteVerifyButton.class);
    verifyCodeBtnView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one's
    // handling is finished, so rapid taps do not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verfiyCodeClick();
      }
    });
    // The register button has no field; it is bound only for its click method.
    view = Utils.findRequiredView(source, R.id.register_register_btn, "method 'register'");
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.phone = null;
    target.verifyCodeEt = null;
    target.pwd = null;
    target.pwdSure = null;
    target.inviteCode = null;
    target.verifyCodeBtn = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    verifyCodeBtnView.setOnClickListener(null);
    verifyCodeBtnView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
