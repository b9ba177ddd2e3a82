/*
 * Binds the five plain fields of the find-password layout and the verify-code button to the
 * activity. It also wires two click targets through debouncing listeners: the verify-code button
 * calls verfiyCodeClick and the submit button calls submit. unbind clears every field, detaches
 * both listeners, and throws if the bindings were already cleared.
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

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  private View verifyCodeBtnView;

  private View submitBtnView;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.find_pwd_headerbar, "field 'headerBar'", HeaderBar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.find_pwd_phone_et, "field 'phone'", EditText.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.find_pwd_verifycode_et, "field 'verifyCodeEt'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.find_pwd_pwd_et, "field 'pwd'", EditText.class);
    target.pwdSure = Utils.findRequiredViewAsType(source, R.id.find_pwd_pwd_sure_et, "field 'pwdSure'", EditText.class);
    // The verify-code button is both a field and a click target. It is found once as a plain View
    // and then cast, and a single error label names both uses.
    view = Utils.findRequiredView(source, R.id.find_pwd_verifycode_btn, "field 'verifyCodeBtn' and method 'verfiyCodeClick'");
    // castView throws if the view with this id is not a WhiteVerifyButton.
    target.verifyCodeBtn = Utils.castView(view, R.id.find_pwd_verifycode_btn, "field 'verifyCodeBtn'", WhiteVerifyButton.class);
    verifyCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verfiyCodeClick();
      }
    });
    // Submit has no field in the activity, so its view is kept only in submitBtnView for use by
    // unbind.
    view = Utils.findRequiredView(source, R.id.find_pwd_submit_btn, "method 'submit'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBar = null;
    target.phone = null;
    target.verifyCodeEt = null;
    target.pwd = null;
    target.pwdSure = null;
    target.verifyCodeBtn = null;

    verifyCodeBtnView.setOnClickListener(null);
    verifyCodeBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
