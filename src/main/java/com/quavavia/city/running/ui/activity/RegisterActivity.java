/*
 * Registration screen. The verify button is first checked for a valid mobile number in
 * verfiyCodeClick; the button also holds verifyBtnClick, which asks the presenter for an SMS code
 * using the current phone text. register() gathers the form plus the stored JPush registration id
 * and submits it only if LoginRegexUtils accepts the input. On success the token and phone are
 * stored, MainActivity opens, and both this screen and LoginActivity are finished.
 */
package com.quavavia.city.running.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevia.jpush.JPushSPConstants;
import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.qh.fw.base.utils.BaseUtilsActivity;
import com.qh.fw.base.utils.BaseUtilsLog;
import com.qh.fw.base.utils.BaseUtilsRegex;
import com.qh.fw.base.utils.BaseUtilsSP;
import com.qh.fw.base.utils.BaseUtilsToast;
import com.qh.fw.base.widgets.HeaderBar;
import com.qh.fw.base.widgets.WhiteVerifyButton;
import com.quavavia.city.running.R;
import com.quavavia.city.running.data.protocol.User;
import com.quavavia.city.running.global.AppSPConstants;
import com.quavavia.city.running.presenter.RegisterPresenter;
import com.quavavia.city.running.presenter.view.RegisterView;
import com.quavavia.city.running.utils.LoginRegexUtils;

//注册
public class RegisterActivity extends BaseMVPActivity<RegisterPresenter> implements RegisterView {
    public static final String TAG = "RegisterActivity";

    @BindView(R.id.register_headerbar)
    HeaderBar headerBar;
    @BindView(R.id.register_phone_et)
    EditText phone;
    @BindView(R.id.register_verifycode_et)
    EditText verifyCodeEt;
    @BindView(R.id.register_pwd_et)
    EditText pwd;
    @BindView(R.id.register_pwd_sure_et)
    EditText pwdSure;
    @BindView(R.id.register_invite_code_et)
    EditText inviteCode;

    @BindView(R.id.register_verifycode_btn)
    WhiteVerifyButton verifyCodeBtn;

    /**
     * 请求发送验证码
     */
    WhiteVerifyButton.OnVerifyBtnClick verifyBtnClick = new WhiteVerifyButton.OnVerifyBtnClick() {
        @Override
        public void onClick() {
            mPresenter.getSmsCode(phone.getText().toString(), "1");
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new RegisterPresenter();
        mPresenter.setmView(this);
    }

    private void initView() {
        // This runs before initPresenter, which works because verifyBtnClick only uses mPresenter
        // when it fires.
        verifyCodeBtn.setOnVerifyBtnClick(verifyBtnClick);
        headerBar.getBack().setImageResource(R.mipmap.denglufanhui);
    }

    /**
     * 验证码点击
     * 发送验证码
     */
    @OnClick(R.id.register_verifycode_btn)
    public void verfiyCodeClick() {
        // A number failing the exact-mobile check gets a toast and starts no send.
        if (BaseUtilsRegex.isMobileExact(phone.getText().toString())) {
            verifyCodeBtn.requestSendVerifyNumber();
        } else {
            BaseUtilsToast.showShort("请输入合法的手机号");
        }
    }


    /**
     * 注册
     */
    @OnClick(R.id.register_register_btn)
    public void register() {
        String mobile = phone.getText().toString();
        String verifyCode = verifyCodeEt.getText().toString();
        String passWord = pwd.getText().toString();
        String pwdWordSure = pwdSure.getText().toString();
        String inviteCode = this.inviteCode.getText().toString();
        // The push registration id is read from stored preferences and sent with the registration
        // so the server can reach this device.
        String jpushId = BaseUtilsSP.getString(JPushSPConstants.JPUSH_regId);

        BaseUtilsLog.i(TAG,"极光注册ID = " + jpushId);

        // Both the password and its confirmation go to the presenter once this check passes; the
        // invite code is not part of the check.
        if (LoginRegexUtils.verifyInputContent(mobile, verifyCode, passWord, pwdWordSure)) {
            mPresenter.register(mobile, passWord, pwdWordSure, verifyCode, jpushId, inviteCode);
        }
    }

    @Override
    public boolean useRxBus() {
        return false;
    }

    /**
     * The phone is stored from the input field, not from the returned User. Both values are
     * written before MainActivity starts. Afterwards this screen and LoginActivity are both
     * finished.
     */
    @Override
    public void onRegitsterResult(User user) {
        BaseUtilsToast.showShort("注册成功");
        BaseUtilsSP.put(AppSPConstants.APP_token, user.getToken());
        BaseUtilsSP.put(AppSPConstants.APP_phone, phone.getText().toString());
        BaseUtilsActivity.startActivity(MainActivity.class);
        finish();
        BaseUtilsActivity.finishActivity(LoginActivity.class);
    }
}
