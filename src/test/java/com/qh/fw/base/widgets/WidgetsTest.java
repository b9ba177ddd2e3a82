/*
 * Checks three base-library widgets, each on a BaseLibraryTest.TestActivity. HeaderBar must apply
 * title, visibility, text size and colour attributes from an AttributeSet built in code. Each
 * ProgressLoading dialog must run its own loading animation. WhiteVerifyButton must call its click
 * callback once and then ignore requests until its countdown ends. The main looper's idleFor
 * advances time, so the countdown runs without real waiting.
 */
package com.qh.fw.base.widgets;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.qh.fw.base.BaseLibraryTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import base.libaray.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * HeaderBar 的 XML 属性和获取验证码按钮的倒计时
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void headerBarReadsItsXmlAttributes() {
        BaseLibraryTest.TestActivity activity = Robolectric.buildActivity(BaseLibraryTest.TestActivity.class).setup().get();
        // Attributes go in as strings, the way they would arrive from XML, and the framework
        // parses sizes and colours.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleText, "我的订单")
                .addAttribute(R.attr.isShowBack, "false")
                .addAttribute(R.attr.isShowRight, "true")
                .addAttribute(R.attr.rightText, "完成")
                .addAttribute(R.attr.titleTextSize, "20")
                .addAttribute(R.attr.titleTextColor, "#ff0000")
                .addAttribute(R.attr.backgroundColor, "#0000ff")
                .build();
        HeaderBar bar = new HeaderBar(activity, attrs);

        assertEquals("我的订单", bar.getTitle().getText().toString());
        assertEquals(Color.RED, bar.getTitle().getCurrentTextColor());
        // The size "20" is read as sp, so the expected value converts 20 sp using the activity's
        // display metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                activity.getResources().getDisplayMetrics()), bar.getTitle().getTextSize(), 0.01f);
        assertEquals(View.GONE, bar.getBack().getVisibility());
        assertEquals(View.VISIBLE, bar.getRightText().getVisibility());
        assertEquals("完成", bar.getRightText().getText().toString());
        // The background colour is applied to the header_bar_bg child, not to the bar itself.
        assertEquals(Color.BLUE, ((ColorDrawable) bar.findViewById(R.id.header_bar_bg).getBackground()).getColor());
    }

    @Test
    public void eachLoadingDialogAnimatesItsOwnImage() {
        BaseLibraryTest.TestActivity activity = Robolectric.buildActivity(BaseLibraryTest.TestActivity.class).setup().get();
        ProgressLoading first = ProgressLoading.create(activity);
        // Two dialogs are created from one activity, and only the first is shown.
        ProgressLoading second = ProgressLoading.create(activity);
        first.showLoading();
        assertTrue(((AnimationDrawable) first.findViewById(R.id.iv_loading).getBackground()).isRunning());
        // The second dialog's animation stays stopped, which shows the two dialogs do not share
        // one running drawable.
        assertFalse(((AnimationDrawable) second.findViewById(R.id.iv_loading).getBackground()).isRunning());
    }

    @Test
    public void verifyButtonCountsDownSixtySecondsBeforeAskingAgain() {
        BaseLibraryTest.TestActivity activity = Robolectric.buildActivity(BaseLibraryTest.TestActivity.class).setup().get();
        WhiteVerifyButton button = new WhiteVerifyButton(activity, null);
        final int[] clicks = {0};
        button.setOnVerifyBtnClick(() -> clicks[0]++);

        // The first request runs the callback and shows 60s at once.
        button.requestSendVerifyNumber();
        assertEquals(1, clicks[0]);
        assertEquals("60s", button.getText().toString());

        // After 10 seconds the label reads 50s, so the countdown drops by one each second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("50s", button.getText().toString());
        // A request made during the countdown does not run the callback again.
        button.requestSendVerifyNumber();
        assertEquals(1, clicks[0]);

        // Another 50 seconds, 60 in total, end the countdown and restore the default label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertEquals("获取验证码", button.getText().toString());
        button.requestSendVerifyNumber();
        // Once the label is restored, a new request runs the callback again.
        assertEquals(2, clicks[0]);
    }
}
