package com.quavavia.city.running;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.ErrandServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stub server, started once per test JVM; the app reaches it through the rider.base.url setting.
 */
public class TestSupport {
    public static final ErrandServer SERVER = ErrandServer.start(0);

    static {
        System.setProperty("rider.base.url", "http://127.0.0.1:" + SERVER.port() + "/");
    }

    /** Runs the main looper until the condition holds: results come back from io threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The activity the app asked to start last, built and shown as the system would. */
    public static <T extends Activity> T startNext(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !cls.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("not started: " + cls.getSimpleName(), intent != null);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
