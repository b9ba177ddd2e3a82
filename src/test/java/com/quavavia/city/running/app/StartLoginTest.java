/*
 * Tests for WelcomeActivity's routing and for LoginActivity. setUp touches the stub server and
 * removes any saved token, so each test starts signed out. welcomeRoutesTo() builds the welcome
 * screen, advances the main looper one second and returns the class the screen then starts. The
 * login tests fill both fields, click the button, and check toasts, saved preferences and whether
 * the screen finishes.
 */
package com.quavavia.city.running.app;

import android.content.Intent;

import com.qh.fw.base.utils.BaseUtilsSP;
import com.quavavia.city.running.R;
import com.quavavia.city.running.TestSupport;
import com.quavavia.city.running.data.net.AppUrlConstants;
import com.quavavia.city.running.data.repository.UserRepo;
import com.quavavia.city.running.ui.activity.FindPwdActivity;
import com.quavavia.city.running.ui.activity.LoginActivity;
import com.quavavia.city.running.ui.activity.MainActivity;
import com.quavavia.city.running.ui.activity.RegisterActivity;
import com.quavavia.city.running.ui.activity.WelcomeActivity;
import com.quavavia.city.running.widgets.webviewx5.CommonWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.quavavia.city.running.TestSupport.PASSWORD;
import static com.quavavia.city.running.TestSupport.awaitStarted;
import static com.quavavia.city.running.TestSupport.click;
import static com.quavavia.city.running.TestSupport.signUp;
import static com.quavavia.city.running.TestSupport.toast;
import static com.quavavia.city.running.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 1 and 3: the welcome screen routes by token; logging in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {

    @Before
    public void setUp() {
        // Calling port() forces TestSupport's static setup, which starts the server and sets
        // rider.base.url, before any repository is used.
        TestSupport.SERVER.port();
        BaseUtilsSP.remove("app_token");
    }

    private static String welcomeRoutesTo() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The welcome screen routes after a delay. Idling one second of looper time lets that
        // pending step run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // With a token the route waits for the server's check, so this waits rather than reading
        // once.
        return awaitStarted().getComponent().getClassName();
    }

    @Test
    public void welcomeRoutesToLoginWithoutTokenAndToMainWithAnAcceptedOne() {
        assertEquals(LoginActivity.class.getName(), welcomeRoutesTo());
        // awaitStarted already took the first route's intent, so the second call returns only the
        // new screen's target.
        BaseUtilsSP.put("app_token", signUp()[1]);
        assertEquals(MainActivity.class.getName(), welcomeRoutesTo());
    }

    @Test
    public void leavingWithinTheSecondOpensNothing() {
        // The screen is destroyed before its one-second route runs.
        Robolectric.buildActivity(WelcomeActivity.class).setup().pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // nextStarted does not wait; null means nothing was started after the looper ran.
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void aRejectedTokenGoesToLogin() {
        // The server knows no such token, so the check fails and the screen routes to login with a
        // toast.
        BaseUtilsSP.put("app_token", "no-such-token");
        assertEquals(LoginActivity.class.getName(), welcomeRoutesTo());
        // No wait is needed, because awaitStarted has already run the looper up to the start.
        assertTrue(ShadowToast.showedCustomToast("登录已失效，请重新登录", android.R.id.message));
    }

    /**
     * click() idles the main looper once, so local validation toasts are shown by the time it
     * returns.
     */
    private static void login(LoginActivity activity, String mobile, String pwd) {
        type(activity, R.id.login_phone_et, mobile);
        type(activity, R.id.login_pwd_et, pwd);
        click(activity, R.id.login_login_btn);
    }

    @Test
    public void loginSavesTokenAndPhoneThenOpensMain() {
        String mobile = signUp()[0];
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(activity, mobile, PASSWORD);
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals(mobile, BaseUtilsSP.getString("app_phone"));
        // the saved token is one the server accepts
        assertEquals("1", new UserRepo().checkToken(BaseUtilsSP.getString("app_token"), "1").blockingFirst().status);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checksAndTheServersRefusalAreShown() {
        String mobile = signUp()[0];
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty password fails the empty-content check before the mobile is checked.
        login(activity, mobile, "");
        assertTrue(ShadowToast.showedCustomToast("内容不能为空", android.R.id.message));
        // Ten digits fail the mobile-number check.
        login(activity, "1234567890", "123456");
        assertTrue(ShadowToast.showedCustomToast("请输入合法的手机号", android.R.id.message));
        login(activity, mobile, "654321");
        // The server's refusal arrives from an io thread, so toast() waits for it.
        toast("账号或密码错误");
        // setUp removed the token and a refused login saves none, so the value stays empty.
        assertTrue(BaseUtilsSP.getString("app_token").isEmpty());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void linksOpenRegisterFindPasswordAndTheAgreement() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No idle follows the click; awaitStarted runs the looper until the start is seen.
        activity.findViewById(R.id.login_register_tv).performClick();
        assertEquals(RegisterActivity.class.getName(), awaitStarted().getComponent().getClassName());
        activity.findViewById(R.id.login_find_pwd_tv).performClick();
        assertEquals(FindPwdActivity.class.getName(), awaitStarted().getComponent().getClassName());
        activity.findViewById(R.id.login_agreement_tv).performClick();
        Intent web = awaitStarted();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AppUrlConstants.post_page, web.getStringExtra("url"));
    }
}
