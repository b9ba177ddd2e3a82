/*
 * Exercises the shared base library under Robolectric the way the app uses it. It covers the
 * preference, toast, regex, MD5, log and crash helpers, and the fragment, activity-start, divider,
 * snackbar and image helpers on a live activity. It also covers BaseMVPActivity's loading dialog,
 * error toast, RxBus registration window and permission callback, and HeaderBar's back button.
 * TestActivity is the shared host, which the widget tests also use, and it records the RxBus
 * events it receives. Where a helper posts work, the check idles the main looper first, so toasts,
 * fragment transactions and bus deliveries have run before asserting.
 */
package com.qh.fw.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.qh.fw.base.presenter.BasePresenter;
import com.qh.fw.base.presenter.view.BaseView;
import com.qh.fw.base.rx.RxBus;
import com.qh.fw.base.ui.activity.BaseMVPActivity;
import com.qh.fw.base.utils.BaseUtilsActivity;
import com.qh.fw.base.utils.BaseUtilsCrash;
import com.qh.fw.base.utils.BaseUtilsDivider;
import com.qh.fw.base.utils.BaseUtilsEncrypt;
import com.qh.fw.base.utils.BaseUtilsFragment;
import com.qh.fw.base.utils.BaseUtilsImageLoader;
import com.qh.fw.base.utils.BaseUtilsLog;
import com.qh.fw.base.utils.BaseUtilsRegex;
import com.qh.fw.base.utils.BaseUtilsSP;
import com.qh.fw.base.utils.BaseUtilsSnackBar;
import com.qh.fw.base.utils.BaseUtilsToast;
import com.qh.fw.base.widgets.HeaderBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 基础库：工具类、BaseMVPActivity、HeaderBar、加载框
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {

    /** 测试用的页面：和 app 的页面一样继承 BaseMVPActivity */
    public static class TestActivity extends BaseMVPActivity<BasePresenter<BaseView>> {
        /**
         * Only onEvent writes here, and the RxBus test reads it after destroy.
         */
        final List<String> events = new ArrayList<>();
        FrameLayout container;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so the theme is in effect when the base class builds the
            // window.
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            container = new FrameLayout(this);
            // A generated id lets the fragment helper add into this container by id.
            container.setId(View.generateViewId());
            setContentView(container);
        }

        @Override
        public boolean useRxBus() {
            // Returning true makes the base activity register this instance with RxBus, which is
            // what delivers onEvent.
            return true;
        }

        /**
         * Only posts carrying this tag reach onEvent.
         */
        @Subscribe(tags = {@Tag("base_library_test_event")})
        public void onEvent(String s) {
            events.add(s);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void utilsAsTheAppUsesThem() {
        // The same true flag is passed to remove; after removal, the missing key reads back as an
        // empty string.
        BaseUtilsSP.put("app_token", "tk-1", true);
        assertEquals("tk-1", BaseUtilsSP.getString("app_token"));
        BaseUtilsSP.remove("app_token", true);
        assertEquals("", BaseUtilsSP.getString("app_token"));

        BaseUtilsToast.showShort("请输入合法的手机号");
        idle();
        assertTrue(ShadowToast.showedCustomToast("请输入合法的手机号", android.R.id.message));

        assertTrue(BaseUtilsRegex.isMobileExact("13812345678"));
        // Expects the lowercase hex MD5 digest of "123456".
        assertEquals("e10adc3949ba59abbe56e057f20f883e", BaseUtilsEncrypt.encryptMD5("123456"));

        // Logging is switched on first; the check then searches Robolectric's captured log for the
        // message.
        BaseUtilsLog.setLogSwitch(true);
        BaseUtilsLog.iTag("BaseLibraryTest", "log line 42");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains("log line 42")));

        // The current default handler is saved and restored in finally, so the handler installed
        // here does not carry over into other tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            BaseUtilsCrash.init(new File(RuntimeEnvironment.getApplication().getCacheDir(), "crash"));
            // assertNotSame only proves that init replaced the default handler.
            assertNotSame(before, Thread.getDefaultUncaughtExceptionHandler());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void screenHelpersLoadingAndErrors() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity activity = controller.get();

        Fragment fragment = new Fragment();
        // The fragment is added into TestActivity's container, found by its id.
        BaseUtilsFragment.add(activity.getSupportFragmentManager(), fragment, activity.container.getId());
        idle();
        assertTrue(fragment.isAdded());
        BaseUtilsFragment.hide(fragment);
        idle();
        assertTrue(fragment.isHidden());

        // Started without a context argument; the intent is recorded on the application's shadow,
        // which is checked next.
        BaseUtilsActivity.startActivity(TestActivity.class);
        assertEquals(TestActivity.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The back-arrow drawable serves as the divider image, and its height sets the bottom
        // offset.
        DividerItemDecoration divider = BaseUtilsDivider.getDividerItemDecoration(activity, base.libaray.R.drawable.header_bar_back);
        Rect offsets = new Rect();
        divider.getItemOffsets(offsets, new View(activity), new RecyclerView(activity), new RecyclerView.State());
        assertEquals(20, offsets.bottom); // 20dp 的占位图，mdpi

        BaseUtilsSnackBar.show(activity.container, "已复制");
        idle();
        // Looks up the snackbar's text view by the design library's id, once idling has shown it.
        TextView snackText = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("已复制", snackText.getText().toString());

        ImageView iv = new ImageView(activity);
        activity.container.addView(iv);
        // The test only checks that a drawable is on the view right after the call, without
        // waiting for any network result.
        BaseUtilsImageLoader.loadCircleCrop(activity, "http://127.0.0.1:9/none.png", iv,
                base.libaray.R.drawable.progress_loading_frame_1, base.libaray.R.drawable.progress_loading_frame_2);
        assertNotNull(iv.getDrawable());

        activity.showLoading();
        // getLatestDialog returns the dialog that showLoading opened, so hideLoading is checked
        // against that same dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.hideLoading();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // onError reports through a toast, which is visible after idling.
        activity.onError("服务器繁忙");
        idle();
        assertTrue(ShadowToast.showedCustomToast("服务器繁忙", android.R.id.message));

        // HeaderBar 的返回键关闭所在页面
        HeaderBar headerBar = new HeaderBar(activity, null);
        activity.container.addView(headerBar);
        headerBar.getBack().performClick();
        // The finishing activity is still driven through pause, stop and destroy so that its
        // lifecycle runs to the end.
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void rxBusRegistersAfterOnCreateUntilOnDestroy() {
        // Only create has run here, so the "before" post checks that the bus has not yet delivered
        // to the activity after onCreate.
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).create();
        TestActivity activity = controller.get();
        RxBus.get().post("base_library_test_event", "before");
        idle();
        // The post after resume must arrive, so registration is in place by then.
        controller.start().postCreate(null).resume();
        RxBus.get().post("base_library_test_event", "after");
        idle();
        controller.pause().stop().destroy();
        RxBus.get().post("base_library_test_event", "destroyed");
        idle();
        // Only "after" arrives; both the post before start and the post after destroy are missed.
        assertEquals("[after]", activity.events.toString());
    }

    @Test
    public void permissionsGrantedOrRationaleShown() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        // An array so that the lambdas can count grants.
        final int[] granted = {0};
        // 一个页面同时只能有一次申请，所以拒绝和授予各用一个页面
        TestActivity refused = Robolectric.buildActivity(TestActivity.class).setup().get();
        refused.checkPermissions("请开启电话权限", 1, perms, () -> granted[0]++);
        // The result is delivered by hand with the same request code 1; a denial must not run the
        // callback and instead shows the rationale text as a toast.
        refused.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(0, granted[0]);
        assertTrue(ShadowToast.showedCustomToast("请开启电话权限", android.R.id.message));

        TestActivity allowed = Robolectric.buildActivity(TestActivity.class).setup().get();
        allowed.checkPermissions("请开启电话权限", 1, perms, () -> granted[0]++);
        // A grant runs the callback once, and no idle is needed, so the callback runs
        // synchronously inside onRequestPermissionsResult.
        allowed.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, granted[0]);
    }

    @Test
    public void passwordLengthIsSixToEighteen() {
        // Checks the bounds: 5 and 19 characters fail, while 6 and 18 pass.
        assertFalse(BaseUtilsRegex.isPassWord("12345"));
        assertTrue(BaseUtilsRegex.isPassWord("123456"));
        assertTrue(BaseUtilsRegex.isPassWord("123456789012345678"));
        assertFalse(BaseUtilsRegex.isPassWord("1234567890123456789"));
    }
}
