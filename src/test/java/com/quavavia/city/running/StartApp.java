package com.quavavia.city.running;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Start command (README): starts the stub server and the app from its launcher, follows it to the
 * screen it lands on, prints that screen's class and saves it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Reading SERVER loads TestSupport, whose static block sets rider.base.url before any
        // screen is built.
        System.out.println("stub server on port " + TestSupport.SERVER.port());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // each screen may route on (the launcher after 1 s); stop where no further screen starts
        for (int hop = 0; intent != null && hop < 5; hop++) {
            // The launch intent names its component, so the class is loaded by that name. A class
            // that is not an Activity fails here.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, intent).setup().get();
            // Each screen gets at most 3 s. The wait ends early when it starts another screen or
            // finishes.
            long end = System.currentTimeMillis() + 3000;
            do {
                // Each turn advances the clock one second, so delayed posts such as the launcher's
                // 1 s route run.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                intent = shadowOf(app).getNextStartedActivity();
                Thread.sleep(10);
            } while (intent == null && !screen.isFinishing() && System.currentTimeMillis() < end);
        }
        System.out.println("landed on " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        // The size follows the qualifiers: 360x640 dp at xhdpi, 2 px per dp, gives 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
