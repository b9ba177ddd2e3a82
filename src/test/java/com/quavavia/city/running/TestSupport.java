package com.quavavia.city.running;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.qh.fw.base.utils.BaseUtilsSP;
import com.quavavia.city.running.data.repository.UserRepo;
import com.quavavia.city.running.utils.SaveUserInfoUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import stubserver.ErrandServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stub server, started once per test JVM; the app reaches it through the rider.base.url setting.
 * Also the small helpers the screen tests share: accounts, toasts, started activities, clicks.
 */
public class TestSupport {
    /**
     * The port the server bound is always read back through port() and never assumed.
     */
    public static final ErrandServer SERVER = ErrandServer.start(0);
    /** The password of every account signUp() makes. */
    public static final String PASSWORD = "123456";

    static {
        // Any test reaches this by touching SERVER, which is why tests call SERVER.port() before
        // the app makes requests.
        System.setProperty("rider.base.url", "http://127.0.0.1:" + SERVER.port() + "/");
    }

    /** Runs the main looper until the condition holds: results come back from io threads. */
    public static void waitFor(BooleanSupplier condition) {
        // This allows ten seconds at most. The assertion fails the test instead of letting it
        // hang.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The main looper runs posted callbacks, and the sleep gives io threads time to post
            // their results.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more pass runs whatever the result posted, before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Waits until utilcode has shown this toast. */
    public static void toast(String text) {
        waitFor(() -> ShadowToast.showedCustomToast(text, android.R.id.message));
    }

    /** The next activity the app asked to start; null if none. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity the app asks to start, waiting for it. */
    public static Intent awaitStarted() {
        Intent[] next = new Intent[1];
        // The lambda keeps what it took, because getNextStartedActivity removes each intent it
        // returns.
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Every screen show() opened, destroyed by closeScreens(). */
    private static final List<ActivityController<?>> SHOWN = new ArrayList<>();

    /** Builds and shows a screen as the system would; closeScreens() destroys it after the test. */
    public static <T extends Activity> T show(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        SHOWN.add(controller);
        return controller.get();
    }

    /** Left registered, a screen's RxBus producer would clash with the next test's. */
    public static void closeScreens() {
        // Screens are destroyed newest first, the reverse of the order they were shown. Ones a
        // test already destroyed are skipped.
        for (int i = SHOWN.size() - 1; i >= 0; i--) {
            if (!SHOWN.get(i).get().isDestroyed()) {
                SHOWN.get(i).destroy();
            }
        }
        SHOWN.clear();
    }

    /** The screen the app asked to start (waiting for it), built and shown as the system would. */
    public static <T extends Activity> T startNext(Class<T> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Intents for other classes are taken off and dropped while searching.
            for (Intent i; (i = nextStarted()) != null; ) {
                if (cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return show(cls, found[0]);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // This runs what the click posted to the main looper. Results from io threads still need
        // waitFor.
        ShadowLooper.idleMainLooper();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A fling that comes to rest at the end of the list. */
    public static void loadMore(XRecyclerView xrv) {
        // The list is put at its last row first, and stopScroll then ends the fling at once.
        xrv.scrollToPosition(xrv.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        xrv.fling(0, 8000);
        xrv.stopScroll();
    }

    public static String newMobile() {
        // Eight digits are zero-padded, so 42017 becomes 13800042017, always eleven digits.
        return "138" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** A fresh account (password PASSWORD) made through the app's UserRepo; returns {mobile, token}. */
    public static String[] signUp() {
        UserRepo repo = new UserRepo();
        String mobile = newMobile();
        // The code is requested, then read from the server's record. Both calls use type "1".
        repo.getSmsCode(mobile, "1").blockingFirst();
        String token = repo.register(mobile, PASSWORD, PASSWORD, SERVER.lastSmsCode(mobile, "1"), "", "")
                .blockingFirst().data.getToken();
        return new String[]{mobile, token};
    }

    /** A fresh account signed in as home leaves it: token and user data (the balance) saved; returns {mobile, token}. */
    public static String[] signIn() {
        String[] account = signUp();
        // The token goes under the key the other tests read as the app's token.
        BaseUtilsSP.put("app_token", account[1]);
        SaveUserInfoUtils.save(new UserRepo().getUserData(account[1], "1").blockingFirst().data);
        return account;
    }
}
