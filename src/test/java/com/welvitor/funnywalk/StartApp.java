/*
 * Runs the app's launch in Robolectric, in the order a device would. It starts the local weather
 * server, defaults the district property, grants permissions and registers the step service's
 * binder, all before any activity exists. It then builds the launcher activity, lets its delayed
 * work run, and builds whatever activity that work started. After letting requests answer, it
 * prints that screen's texts, and renders it to a PNG only under native graphics. The server is
 * stopped on both the early-return and the full path.
 */
package com.welvitor.funnywalk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.FileOutputStream;
import java.time.Duration;

import weather.WeatherServer;

/**
 * The app's start under its host (README): not part of the test run. Launches the launcher
 * activity as a user with the permissions granted, lets the splash pass, and ends on the main
 * screen, printing what it shows and, with native graphics (-Drobolectric.graphicsMode=NATIVE,
 * which Robolectric ships for x86_64 Linux), saving target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class StartApp {

    @Test
    public void start() throws Exception {
        WeatherServer server = TestSupport.startWeather();
        // Only set when absent, so a value passed with -Damap.district is kept.
        if (System.getProperty("amap.district") == null) {
            System.setProperty("amap.district", "朝阳区");
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION);
        // Registered before the main screen is built, so its bindService gets the real binder.
        TestSupport.bindableStepService();

        // The launcher class is read from the package's launch intent and loaded by name, not
        // named here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        splash.get().onWindowFocusChanged(true);
        // Advances the paused main looper by 1500 ms, running every task due in that window; the
        // splash's start of the next screen must fall inside it, or getNextStartedActivity returns
        // null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        // Robolectric records started activities without launching them, so the next one is built
        // by hand from its intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        View decor = main.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A real sleep between two idles lets work on other threads post its results, which the
        // second idle then runs.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Screen: " + main.getClass().getSimpleName());
        System.out.println("Shows: " + TestSupport.texts(decor));
        // Without native graphics drawing gives no real pixels, so only the printed texts are
        // produced.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            server.stop();
            return;
        }
        // Measured and laid out at exactly the bitmap's 1080×1920, so the drawn screen fills the
        // image.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory has to exist under the working directory; the stream is closed by
        // try-with-resources.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
        server.stop();
    }
}
