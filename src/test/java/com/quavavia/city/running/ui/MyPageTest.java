/*
 * Tests for MyActivity, MySettingsActivity, FeedBackActivity and OtherActivity against the stub
 * server. The @Before method registers an account, clears every preference and saves only its
 * token. myPage() builds the my page and waits until the balance text shows 0.00, which means the
 * user data has come back. Tests then click rows and read the started intents. A permission
 * request is answered by finding the request intent among the started ones and sending a result
 * back through the activity's shadow.
 */
package com.quavavia.city.running.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.qh.fw.base.utils.BaseUtilsSP;
import com.quavavia.city.running.R;
import com.quavavia.city.running.TestSupport;
import com.quavavia.city.running.data.net.AppUrlConstants;
import com.quavavia.city.running.ui.activity.CouponActivity;
import com.quavavia.city.running.ui.activity.FeedBackActivity;
import com.quavavia.city.running.ui.activity.MessageActivity;
import com.quavavia.city.running.ui.activity.MyActivity;
import com.quavavia.city.running.ui.activity.MySettingsActivity;
import com.quavavia.city.running.ui.activity.OrderActivity;
import com.quavavia.city.running.ui.activity.OtherActivity;
import com.quavavia.city.running.ui.activity.PayActivity;
import com.quavavia.city.running.ui.activity.UpdatePhoneActivity;
import com.quavavia.city.running.widgets.webviewx5.CommonWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quavavia.city.running.TestSupport.click;
import static com.quavavia.city.running.TestSupport.nextStarted;
import static com.quavavia.city.running.TestSupport.toast;
import static com.quavavia.city.running.TestSupport.type;
import static com.quavavia.city.running.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 15, 16, 17, 20, 22: my page, settings, feedback, customer service, sharing an invitation.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    private String mobile;

    @Before
    public void signUp() {
        String[] account = TestSupport.signUp();
        mobile = account[0];
        // Clearing drops values saved by earlier tests, such as app_kf_phone and jpush_regId. Each
        // test then sees only what its own screens save.
        BaseUtilsSP.clear();
        BaseUtilsSP.put("app_token", account[1]);
    }

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    /** The next started intent with this action, past others (the permission dialog); null if none. */
    private static Intent nextWithAction(String action) {
        // Every intent taken here is used up, so a later nextStarted() will not see the skipped
        // ones.
        for (Intent i; (i = nextStarted()) != null; ) {
            if (action.equals(i.getAction())) {
                return i;
            }
        }
        return null;
    }

    /**
     * The intent is read right after the click, with no wait. A click that starts nothing fails
     * with a NullPointerException on the null intent.
     */
    private static void assertOpens(Activity activity, int id, Class<?> cls) {
        click(activity, id);
        assertEquals(cls.getName(), nextStarted().getComponent().getClassName());
    }

    private static MyActivity myPage() {
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        TextView money = activity.findViewById(R.id.my_money_tv);
        // A new account's balance is zero, so "0.00" shows only once the server's user data has
        // been shown.
        waitFor(() -> money.getText().toString().contains("0.00"));
        return activity;
    }

    @Test
    public void myPageShowsUserAndOpensEveryWay() {
        MyActivity activity = myPage();
        assertEquals(mobile, ((TextView) activity.findViewById(R.id.my_phone_tv)).getText().toString());
        // Each check takes the intent its own click started, so the rows are checked one at a time
        // in this order.
        assertOpens(activity, R.id.my_pay_tv, PayActivity.class);
        assertOpens(activity, R.id.my_coupon_tv, CouponActivity.class);
        assertOpens(activity, R.id.my_message_tv, MessageActivity.class);
        assertOpens(activity, R.id.my_settings_tv, MySettingsActivity.class);
        assertOpens(activity, R.id.my_feedback_tv, FeedBackActivity.class);
        assertOpens(activity, R.id.my_kf_tv, OtherActivity.class);
        assertOpens(activity, R.id.my_order_tv, OrderActivity.class);
        click(activity, R.id.my_invite_tv);
        Intent web = nextStarted();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The expected url is the invitation prefix followed by the token saved in setUp.
        assertEquals("https://www.app-host.example/my_invitation/" + BaseUtilsSP.getString("app_token"), web.getStringExtra("url"));
    }

    @Test
    public void shareInvitationThroughChooser() {
        click(myPage(), R.id.my_share_tv);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT; subject and text are read from that
        // inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("邀请好友", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text must contain the registration page URL that h5_user_reg() builds.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(AppUrlConstants.h5_user_reg()));
    }

    @Test
    public void settingsSendPushIdAndOpenPages() {
        // The id is built from the mobile, so it differs for every account.
        BaseUtilsSP.put("jpush_regId", "regid-" + mobile);
        MySettingsActivity activity = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
        click(activity, R.id.my_settings_push_tv);
        // the server refuses an empty push id, so this toast means it has the id
        toast("推送设置成功");
        // The row is checked after the toast, so the push call's result has been handled by then.
        assertOpens(activity, R.id.my_settings_update_phone_tv, UpdatePhoneActivity.class);
        click(activity, R.id.my_settings_about_tv);
        // The about row is checked by its url extra, not by its target class.
        assertEquals(AppUrlConstants.post_page_about, nextStarted().getStringExtra("url"));
    }

    @Test
    public void feedBackSentAndEmptyRefused() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(activity, R.id.feed_back_submit_btn);
        // Empty content is refused before any request is sent, and the screen stays open.
        toast("反馈内容不能为空");
        assertFalse(activity.isFinishing());
        type(activity, R.id.feed_back_content_et, "骑手很准时");
        click(activity, R.id.feed_back_submit_btn);
        // On success the screen finishes first; the toast is then checked as well.
        waitFor(activity::isFinishing);
        toast("反馈成功，谢谢您的意见");
    }

    /** Answers the system's permission dialog, as the user would. */
    private static void answerPermission(OtherActivity activity, int result) {
        // These extra keys are the ones the framework reads from a permission result.
        Intent dialog = nextWithAction("android.content.pm.action.REQUEST_PERMISSIONS");
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CALL_PHONE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // The answer is sent as the result of that request intent, the path the framework uses for
        // permission answers.
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, answer);
    }

    @Test
    public void callServiceAfterPermission() {
        // the kf phone the my page saved from the server
        click(myPage(), R.id.my_kf_tv);
        // OtherActivity uses the service phone the my page saved from the server, 4001234567.
        OtherActivity other = TestSupport.startNext(OtherActivity.class);

        click(other, R.id.other_tel_btn);
        // A denial shows the permission toast and starts no call.
        answerPermission(other, PackageManager.PERMISSION_DENIED);
        toast("请开开启以下权限，避免影响您的正常使用");
        // nextWithAction reads every pending intent; null means no ACTION_CALL intent was among
        // them.
        assertNull(nextWithAction(Intent.ACTION_CALL));

        click(other, R.id.other_tel_btn);
        // The shadow grant makes the app's own permission checks pass; the answer below reports
        // the user's choice.
        shadowOf(other).grantPermissions(Manifest.permission.CALL_PHONE);
        answerPermission(other, PackageManager.PERMISSION_GRANTED);
        assertEquals("tel:4001234567", nextWithAction(Intent.ACTION_CALL).getDataString());
    }
}
