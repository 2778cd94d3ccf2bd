package com.welvitor.funnywalk;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvitor.funnywalk.stepcounter.StepService;
import com.welvitor.funnywalk.util.net.ApiUrls;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import weather.WeatherServer;

/**
 * What the app's host does for the tests: the weather replacement, the step service's binder,
 * and a main looper that runs until background requests have answered.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the weather replacement and points ApiUrls at it. */
    public static WeatherServer startWeather() throws IOException {
        WeatherServer server = new WeatherServer();
        String base = server.start();
        ApiUrls.gfUrl = base + "/";
        ApiUrls.tianqiUrl = base + "/api";
        return server;
    }

    /** Lets bindService hand MainActivity a real StepService binder, as the system would. */
    public static StepService bindableStepService() {
        StepService service = Robolectric.setupService(StepService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), StepService.class), service.onBind(null));
        return service;
    }

    /** Runs the main looper until the condition holds, for at most 15 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
