/*
 * Resets a password in two stages: the user first asks for an SMS code for the phone, then submits
 * the phone, the code, the new password and its confirmation. A tap on the code button goes to
 * verfiyCodeClick, which checks the phone format before calling requestSendVerifyNumber on the
 * WhiteVerifyButton. The presenter call itself is made in verifyBtnClick, the listener given to
 * that button in initView. Submission is gated by LoginRegexUtils.verifyInputContent, and
 * onFindPwdResult closes the screen.
 */
package com.quavavia.city.running.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.qh.fw.base.utils.BaseUtilsRegex;
import com.qh.fw.base.utils.BaseUtilsToast;
import com.qh.fw.base.widgets.HeaderBar;
import com.qh.fw.base.widgets.WhiteVerifyButton;
import com.quavavia.city.running.R;
import com.quavavia.city.running.presenter.FindPwdPresenter;
import com.quavavia.city.running.presenter.view.FindPwdView;
import com.quavavia.city.running.utils.LoginRegexUtils;

//找回密码
public class FindPwdActivity extends BaseMVPActivity<FindPwdPresenter> implements FindPwdView {

    @BindView(R.id.find_pwd_headerbar)
    HeaderBar headerBar;
    @BindView(R.id.find_pwd_phone_et)
    EditText phone;
    @BindView(R.id.find_pwd_verifycode_et)
    EditText verifyCodeEt;
    @BindView(R.id.find_pwd_pwd_et)
    EditText pwd;
    @BindView(R.id.find_pwd_pwd_sure_et)
    EditText pwdSure;

    @BindView(R.id.find_pwd_verifycode_btn)
    WhiteVerifyButton verifyCodeBtn;

    /**
     * 请求发送验证码，"2" 为找回密码
     */
    WhiteVerifyButton.OnVerifyBtnClick verifyBtnClick = new WhiteVerifyButton.OnVerifyBtnClick() {
        @Override
        public void onClick() {
            // The phone is read again at send time instead of reusing the value checked in
            // verfiyCodeClick.
            mPresenter.getSmsCode(phone.getText().toString(), "2");
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        ButterKnife.bind(this);
        // initView attaches verifyBtnClick before initPresenter creates mPresenter. This order
        // works because the listener reads mPresenter only when it fires, not when it is attached.
        initView();
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new FindPwdPresenter();
        mPresenter.setmView(this);
    }

    private void initView() {
        verifyCodeBtn.setOnVerifyBtnClick(verifyBtnClick);
        // Replaces the header bar's back icon with this screen's own image.
        headerBar.getBack().setImageResource(R.mipmap.denglufanhui);
    }

    /**
     * 验证码点击：手机号合法才发送
     */
    @OnClick(R.id.find_pwd_verifycode_btn)
    public void verfiyCodeClick() {
        // An empty or malformed number is rejected here, so no send is requested for it.
        if (BaseUtilsRegex.isMobileExact(phone.getText().toString())) {
            verifyCodeBtn.requestSendVerifyNumber();
        } else {
            BaseUtilsToast.showShort("请输入合法的手机号");
        }
    }

    /**
     * 提交新密码
     */
    @OnClick(R.id.find_pwd_submit_btn)
    public void submit() {
        String mobile = phone.getText().toString();
        String verifyCode = verifyCodeEt.getText().toString();
        String passWord = pwd.getText().toString();
        String pwdWordSure = pwdSure.getText().toString();
        // The new password and its confirmation are passed to the check separately. The presenter
        // is called only when the check returns true.
        if (LoginRegexUtils.verifyInputContent(mobile, verifyCode, passWord, pwdWordSure)) {
            mPresenter.findPwd(mobile, verifyCode, passWord, pwdWordSure);
        }
    }

    @Override
    public boolean useRxBus() {
        return false;
    }

    @Override
    public void onFindPwdResult() {
        BaseUtilsToast.showShort("密码修改成功，请登录");
        // 回到登录页
        finish();
    }
}
