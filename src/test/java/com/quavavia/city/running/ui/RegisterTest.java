/*
 * Robolectric tests drive the register, find-password and change-phone screens by typing and
 * clicking through TestSupport helpers. They poll the test server for the sms code it recorded for
 * a mobile under "1", "2" or "3". They then check the outcome in BaseUtilsSP, in the next activity
 * started, and by logging in directly through UserRepo. Each test builds its own activity into the
 * shared field that fillRegister uses.
 */
package com.quavavia.city.running.ui;

import android.app.Activity;
import android.widget.TextView;

import com.qh.fw.base.utils.BaseUtilsSP;
import com.quavavia.city.running.R;
import com.quavavia.city.running.TestSupport;
import com.quavavia.city.running.data.repository.UserRepo;
import com.quavavia.city.running.ui.activity.FindPwdActivity;
import com.quavavia.city.running.ui.activity.LoginActivity;
import com.quavavia.city.running.ui.activity.MainActivity;
import com.quavavia.city.running.ui.activity.RegisterActivity;
import com.quavavia.city.running.ui.activity.UpdatePhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static com.quavavia.city.running.TestSupport.PASSWORD;
import static com.quavavia.city.running.TestSupport.click;
import static com.quavavia.city.running.TestSupport.newMobile;
import static com.quavavia.city.running.TestSupport.nextStarted;
import static com.quavavia.city.running.TestSupport.signUp;
import static com.quavavia.city.running.TestSupport.toast;
import static com.quavavia.city.running.TestSupport.type;
import static com.quavavia.city.running.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 2, 4, 5: register, find a lost password, change the phone, each with an sms code from the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Logs in without any screen, so a test can see which password the server now takes: status
     * "1" is expected for the new one and "0" for the old.
     */
    private final UserRepo userRepo = new UserRepo();
    private Activity activity;

    @Before
    public void setUp() {
        // Touches the shared test server before each test; the returned port is not used.
        TestSupport.SERVER.port();
        // Every test starts logged out; a token left by an earlier test would satisfy the wait in
        // registerWithSmsCode at once and break the "" check in the input test.
        BaseUtilsSP.remove("app_token");
    }

    /**
     * Callers pass one bad field at a time, so every check before the one under test passes.
     */
    private void fillRegister(String mobile, String code, String pwd, String pwdSure) {
        type(activity, R.id.register_phone_et, mobile);
        type(activity, R.id.register_verifycode_et, code);
        type(activity, R.id.register_pwd_et, pwd);
        type(activity, R.id.register_pwd_sure_et, pwdSure);
    }

    @Test
    public void registerWithSmsCode() throws InterruptedException {
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String mobile = newMobile();
        type(activity, R.id.register_phone_et, mobile);
        click(activity, R.id.register_verifycode_btn);
        // The code request is asynchronous, so the server is polled until a code for this mobile
        // exists.
        waitFor(() -> TestSupport.SERVER.lastSmsCode(mobile, "1") != null);
        String code = TestSupport.SERVER.lastSmsCode(mobile, "1");

        // the countdown blocks a second ask: the server sends no new code
        click(activity, R.id.register_verifycode_btn);
        // Waits for a second request to arrive if one were sent and runs queued main-thread work,
        // so an unchanged code below means the countdown stopped it.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(code, TestSupport.SERVER.lastSmsCode(mobile, "1"));

        fillRegister(mobile, code, "abc123", "abc123");
        click(activity, R.id.register_register_btn);
        // Registration completes asynchronously; a non-empty token is the signal to check the
        // rest.
        waitFor(() -> !BaseUtilsSP.getString("app_token").isEmpty());
        assertEquals(mobile, BaseUtilsSP.getString("app_phone"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registerInputIsCheckedBeforeSending() {
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String mobile = newMobile();
        // Each toast(...) names the message expected for the click before it; e.g. "1380000" has 7
        // digits, "abc" is 3 characters, under 6, and "abc124" differs from "abc123" in its last
        // character.
        click(activity, R.id.register_register_btn);
        toast("内容不能为空");
        fillRegister("1380000", "123456", "abc123", "abc123");
        click(activity, R.id.register_register_btn);
        toast("请输入合法的手机号");
        fillRegister(mobile, "123456", "abc", "abc");
        click(activity, R.id.register_register_btn);
        toast("密码必须为6-18位");
        fillRegister(mobile, "123456", "abc123", "abc124");
        click(activity, R.id.register_register_btn);
        toast("两次的密码不一致");
        // a code the server never sent: its message is shown
        fillRegister(mobile, "000000", "abc123", "abc123");
        click(activity, R.id.register_register_btn);
        toast("验证码错误");
        // None of the five attempts may save a token or close the screen.
        assertEquals("", BaseUtilsSP.getString("app_token"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noCodeAskedForBadMobile() {
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Seven digits, the same short number that fails the register check.
        type(activity, R.id.register_phone_et, "1380000");
        click(activity, R.id.register_verifycode_btn);
        toast("请输入合法的手机号");
        // no countdown started, so no request was made
        assertEquals("获取验证码", ((TextView) activity.findViewById(R.id.register_verifycode_btn)).getText().toString());
    }

    @Test
    public void findPasswordWithSmsCode() {
        // An existing account; the last assertion shows its password was PASSWORD.
        String mobile = signUp()[0];
        activity = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        type(activity, R.id.find_pwd_phone_et, mobile);
        click(activity, R.id.find_pwd_verifycode_btn);
        waitFor(() -> TestSupport.SERVER.lastSmsCode(mobile, "2") != null);
        type(activity, R.id.find_pwd_verifycode_et, TestSupport.SERVER.lastSmsCode(mobile, "2"));
        type(activity, R.id.find_pwd_pwd_et, "654321");
        type(activity, R.id.find_pwd_pwd_sure_et, "654321");
        click(activity, R.id.find_pwd_submit_btn);
        // Finishing marks success, so the toast is checked only once it has happened.
        waitFor(() -> activity.isFinishing());
        toast("密码修改成功，请登录");
        assertEquals("1", userRepo.login(mobile, "654321", "").blockingFirst().status);
        assertEquals("0", userRepo.login(mobile, PASSWORD, "").blockingFirst().status);
    }

    @Test
    public void changePhoneThenLoginAgain() {
        String mobile = signUp()[0];
        // Fakes a logged-in user: the screen shows the old number from app_phone, and the token
        // only has to be non-empty so that its removal can be seen.
        BaseUtilsSP.put("app_token", "t");
        BaseUtilsSP.put("app_phone", mobile);
        activity = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        assertEquals(mobile, ((TextView) activity.findViewById(R.id.update_phone_old_phone_tv)).getText().toString());
        String newMobile = newMobile();
        type(activity, R.id.update_phone_new_phone_et, newMobile);
        click(activity, R.id.update_phone_verify_code_vb);
        waitFor(() -> TestSupport.SERVER.lastSmsCode(newMobile, "3") != null);
        type(activity, R.id.update_phone_verify_code_et, TestSupport.SERVER.lastSmsCode(newMobile, "3"));
        click(activity, R.id.update_phone_submit_btn);
        // The change logs the user out, so an emptied token signals it went through.
        waitFor(() -> BaseUtilsSP.getString("app_token").isEmpty());
        assertEquals(newMobile, BaseUtilsSP.getString("app_phone"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("1", userRepo.login(newMobile, PASSWORD, "").blockingFirst().status);
    }
}
