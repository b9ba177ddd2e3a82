/*
 * Robolectric tests for tapped push notifications and the common web screen. tap() broadcasts the
 * notification-opened intent that the push receiver handles, then waits for the activity it
 * starts. The push tests then check that intent's target, extras and NEW_TASK flag. web() builds
 * CommonWebViewActivity with a title, the agreement URL and a header flag. The page tests inspect
 * the X5 WebView through the shadow of its platform WebView.
 */
package com.quavavia.city.running.app;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.qh.fw.base.utils.BaseUtilsSP;
import com.quavavia.city.running.R;
import com.quavavia.city.running.data.net.AppUrlConstants;
import com.quavavia.city.running.ui.activity.MessageActivity;
import com.quavavia.city.running.widgets.webviewx5.CommonWebViewActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static com.quavavia.city.running.TestSupport.awaitStarted;
import static com.quavavia.city.running.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 19 and 21: push registration and tapped notifications; the common web page.
 */
@RunWith(RobolectricTestRunner.class)
public class PushWebTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A notification tap, broadcast to the app as the push service does. */
    private Intent tap(String extra) {
        // The package and category are both set to the app's package, so only this app's receivers
        // get the broadcast.
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", extra)
                .setPackage(app.getPackageName())
                .addCategory(app.getPackageName());
        app.sendBroadcast(intent);
        // The push test fails with "timed out" after 10 s if the receiver starts nothing.
        return awaitStarted();
    }

    @Test
    public void theRegistrationIdIsStoredAndATypeOneTapOpensMessages() {
        // MyApplication ran JPushInterface.init; the REGISTRATION broadcast reaches MyJpushReceiver
        waitFor(() -> !BaseUtilsSP.getString("jpush_regId").isEmpty());
        // The stored id must equal what the push library reports for this application.
        assertEquals(JPushInterface.getRegistrationID(app), BaseUtilsSP.getString("jpush_regId"));

        // The extra is a JSON string. Type "1" routes to the message list.
        Intent intent = tap("{\"type\":\"1\"}");
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        // The intent is started from a receiver, not an activity, so it needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void anotherTypeOpensTheOrderPageInANewTask() {
        // The url is the order-detail base followed by "7"; it is expected to reach the "url"
        // extra unchanged.
        Intent intent = tap("{\"type\":\"2\",\"url\":\"" + AppUrlConstants.home_order_detail + "7\"}");
        assertEquals(CommonWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(AppUrlConstants.home_order_detail + "7", intent.getStringExtra("url"));
        assertEquals("订单详情", intent.getStringExtra("title"));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * The header flag decides whether the header bar is shown: true is VISIBLE and false is GONE.
     */
    private static CommonWebViewActivity web(boolean header) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("title", "用户协议").putExtra("url", AppUrlConstants.post_page).putExtra("header", header);
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void theWebPageShowsTitleAndLoadsTheUrl() {
        CommonWebViewActivity activity = web(true);
        View header = activity.findViewById(R.id.common_web_view_header_bar);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("用户协议", ((TextView) header.findViewById(base.libaray.R.id.mTitleTv)).getText().toString());
        WebView webView = activity.findViewById(R.id.common_web_view_wv);
        // The underlying platform view is what Robolectric's shadow can report loaded URLs for.
        android.webkit.WebView view = (android.webkit.WebView) webView.getView();
        assertEquals(AppUrlConstants.post_page, shadowOf(view).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // a link followed in the page stays in this web view
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, AppUrlConstants.post_page_about);
        // The client loads the link itself, so the last loaded URL becomes the about page.
        assertEquals(AppUrlConstants.post_page_about, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void headerFalseHidesTheBar() {
        assertEquals(View.GONE, web(false).findViewById(R.id.common_web_view_header_bar).getVisibility());
    }
}
