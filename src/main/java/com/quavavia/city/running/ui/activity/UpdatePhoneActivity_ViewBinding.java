/*
 * Binds UpdatePhoneActivity's three text fields and its verify button, and routes clicks on the
 * verify button and the submit button to verfiyCodeClick and submit. Both clicked views are kept
 * here so unbind can remove their listeners. unbind nulls the activity's fields and throws if
 * called again.
 */
package com.quavavia.city.running.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qh.fw.base.widgets.BlackVerifyButton;
import com.quavavia.city.running.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  private View verifyCodeView;
  private View submitView;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    target.oldPhone = Utils.findRequiredViewAsType(source, R.id.update_phone_old_phone_tv, "field 'oldPhone'", TextView.class);
    target.newPhone = Utils.findRequiredViewAsType(source, R.id.update_phone_new_phone_et, "field 'newPhone'", EditText.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.update_phone_verify_code_et, "field 'verifyCode'", EditText.class);
    // The verify button is both field and click target. The listener set here is the plain view
    // click listener, separate from the OnVerifyBtnClick callback the activity registers in
    // initView.
    View view = Utils.findRequiredView(source, R.id.update_phone_verify_code_vb, "field 'verifyButton' and method 'verfiyCodeClick'");
    target.verifyButton = Utils.castView(view, R.id.update_phone_verify_code_vb, "field 'verifyButton'", BlackVerifyButton.class);
    verifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verfiyCodeClick();
      }
    });
    // The submit button has no field on the activity, so submitView is the only reference kept to
    // it.
    view = Utils.findRequiredView(source, R.id.update_phone_submit_btn, "method 'submit'");
    submitView = view;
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
    UpdatePhoneActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPhone = null;
    target.newPhone = null;
    target.verifyCode = null;
    target.verifyButton = null;

    // Listeners are detached before the references are dropped, since each one captures the
    // activity.
    verifyCodeView.setOnClickListener(null);
    verifyCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
