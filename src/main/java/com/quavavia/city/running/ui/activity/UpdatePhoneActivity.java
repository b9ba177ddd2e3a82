/*
 * Screen for changing the account's phone number. It shows the stored phone, validates a new
 * number before an SMS code is requested, and sends the old phone, new phone and code to
 * UpdatePhonePresenter. On success the presenter calls onUpdatePhoneResult, which saves the new
 * number, drops the stored token and returns to the login screen.
 */
package com.quavavia.city.running.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.qh.fw.base.utils.BaseUtilsActivity;
import com.qh.fw.base.utils.BaseUtilsRegex;
import com.qh.fw.base.utils.BaseUtilsSP;
import com.qh.fw.base.utils.BaseUtilsToast;
import com.qh.fw.base.widgets.BlackVerifyButton;
import com.quavavia.city.running.R;
import com.quavavia.city.running.global.AppSPConstants;
import com.quavavia.city.running.presenter.UpdatePhonePresenter;
import com.quavavia.city.running.presenter.view.UpdatePhoneView;
import com.quavavia.city.running.utils.AppSPUtils;

public class UpdatePhoneActivity extends BaseMVPActivity<UpdatePhonePresenter> implements UpdatePhoneView {

    @BindView(R.id.update_phone_old_phone_tv)
    TextView oldPhone;
    @BindView(R.id.update_phone_new_phone_et)
    EditText newPhone;
    @BindView(R.id.update_phone_verify_code_et)
    EditText verifyCode;
    @BindView(R.id.update_phone_verify_code_vb)
    BlackVerifyButton verifyButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout comes first, then ButterKnife.bind, then initView: binding needs the inflated
        // views, and initView dereferences oldPhone and verifyButton, which stay null until bound.
        setContentView(R.layout.activity_update_phone);
        ButterKnife.bind(this);
        initPresenter();
        initView();
    }

    private void initPresenter(){
        mPresenter = new UpdatePhonePresenter();
        mPresenter.setmView(this);
    }

    private void initView(){
        oldPhone.setText(AppSPUtils.getPhone());
        verifyButton.setOnVerifyBtnClick(verifyBtnClick);
    }

    /**
     * Checks the number before calling requestSendVerifyNumber, so an empty or malformed number
     * only shows a toast and leaves the button untouched. The presenter's SMS request itself is
     * made in verifyBtnClick, not here.
     */
    @OnClick(R.id.update_phone_verify_code_vb)
    public void verfiyCodeClick(){
        if(!BaseUtilsRegex.isMobileExact(newPhone.getText().toString())){
            BaseUtilsToast.showShort("请输入合法的手机号");
            return;
        }
        verifyButton.requestSendVerifyNumber();
    }

    @OnClick(R.id.update_phone_submit_btn)
    public void submit(){
        String phoneNum = newPhone.getText().toString();
        String code = verifyCode.getText().toString();
        // Only the new number and the code are validated; the old phone is sent as the label
        // currently displays it.
        if(verifyInputContent(phoneNum,code)){
            mPresenter.changeUserMobile(oldPhone.getText().toString(),newPhone.getText().toString(),verifyCode.getText().toString());
        }
    }

    private boolean verifyInputContent(String phoneNum, String code) {
        // Emptiness is checked before the mobile regex, so a blank form gets the emptiness toast
        // rather than the format one.
        if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(code)) {
            BaseUtilsToast.showShort("内容不能为空");
            return false;
        }
        else if (!BaseUtilsRegex.isMobileExact(phoneNum)) {
            BaseUtilsToast.showShort("请输入合法的手机号");
            return false;
        }
        return true;
    }

    BlackVerifyButton.OnVerifyBtnClick verifyBtnClick = new BlackVerifyButton.OnVerifyBtnClick() {
        @Override
        public void onClick() {
            // The number is read when the callback fires, so the code goes to whatever the field
            // holds at that moment.
            mPresenter.getSmsCode(newPhone.getText().toString(), "3");
        }
    };

    @Override
    public boolean useRxBus() {
        return false;
    }

    @Override
    public void onUpdatePhoneResult() {
        BaseUtilsToast.showShort("请重新登录");
        // Saving the new number and deleting the token leaves no session, so WelcomeActivity sends
        // the next launch straight to login.
        BaseUtilsSP.put(AppSPConstants.APP_phone,newPhone.getText().toString());
        BaseUtilsSP.remove(AppSPConstants.APP_token);
        BaseUtilsActivity.startActivity(LoginActivity.class);
        finish();
    }
}
