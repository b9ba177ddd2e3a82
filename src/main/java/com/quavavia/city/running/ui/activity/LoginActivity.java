/*
 * Logs in with phone and password: login() checks both locally, then passes them to the presenter
 * along with the push registration id stored in shared preferences. On onLoginResult, the returned
 * token and the typed phone are saved and MainActivity replaces this screen. The other buttons
 * only open the register screen, the find-password screen, or a web page showing the user
 * agreement. The token-check callbacks of LoginView do nothing here.
 */
package com.quavavia.city.running.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevia.jpush.JPushSPConstants;
import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.qh.fw.base.utils.BaseUtilsActivity;
import com.qh.fw.base.utils.BaseUtilsRegex;
import com.qh.fw.base.utils.BaseUtilsSP;
import com.qh.fw.base.utils.BaseUtilsToast;
import com.quavavia.city.running.R;
import com.quavavia.city.running.data.net.AppUrlConstants;
import com.quavavia.city.running.data.protocol.User;
import com.quavavia.city.running.global.AppSPConstants;
import com.quavavia.city.running.presenter.LoginPresenter;
import com.quavavia.city.running.presenter.view.LoginView;
import com.quavavia.city.running.widgets.webviewx5.CommonWebViewActivity;

//登录
public class LoginActivity extends BaseMVPActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.login_phone_et)
    EditText phone;
    @BindView(R.id.login_pwd_et)
    EditText pwd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new LoginPresenter();
        mPresenter.setmView(this);
    }

    /**
     * 登录
     */
    @OnClick(R.id.login_login_btn)
    public void login() {
        String mobile = phone.getText().toString();
        String passWord = pwd.getText().toString();
        // Both fields must be non-empty before the phone format is checked at all.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(passWord)) {
            BaseUtilsToast.showShort("内容不能为空");
            return;
        }
        if (!BaseUtilsRegex.isMobileExact(mobile)) {
            BaseUtilsToast.showShort("请输入合法的手机号");
            return;
        }
        // 极光注册ID，注册未完成时为空
        mPresenter.login(mobile, passWord, BaseUtilsSP.getString(JPushSPConstants.JPUSH_regId));
    }

    @OnClick(R.id.login_register_tv)
    public void register() {
        BaseUtilsActivity.startActivity(RegisterActivity.class);
    }

    @OnClick(R.id.login_find_pwd_tv)
    public void findPwd() {
        BaseUtilsActivity.startActivity(FindPwdActivity.class);
    }

    /**
     * 用户协议
     */
    @OnClick(R.id.login_agreement_tv)
    public void agreement() {
        BaseUtilsActivity.startWebActivity(this, CommonWebViewActivity.class, "用户协议", AppUrlConstants.post_page, true);
    }

    @Override
    public boolean useRxBus() {
        return false;
    }

    @Override
    public void onLoginResult(User user) {
        // Saved under the same keys as RegisterActivity, so WelcomeActivity finds the login state.
        BaseUtilsSP.put(AppSPConstants.APP_token, user.getToken());
        // The phone is taken from the input field, not from the returned user object, so it is
        // stored exactly as typed.
        BaseUtilsSP.put(AppSPConstants.APP_phone, phone.getText().toString());
        BaseUtilsActivity.startActivity(MainActivity.class);
        // Calling finish() after starting MainActivity removes this login screen from the back
        // stack, so pressing back on the main screen does not return here.
        finish();
    }

    @Override
    public void onCheckTokenResult() {

    }

    @Override
    public void onCheckTokenFialResult() {

    }
}
