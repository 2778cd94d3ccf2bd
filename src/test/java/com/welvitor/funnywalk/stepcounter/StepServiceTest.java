/*
 * Adds fake sensors to the shadow SensorManager, starts StepService with Robolectric and pushes
 * readings to its listeners, then checks MmkvStore, the home tab's views and the notification.
 * send delivers events on the test thread, so the store can be checked right after it returns. The
 * tests cover which sensor the service picks from those present when it starts, how a step-counter
 * reading is turned into today's count against a stored base, and the accelerometer fallback,
 * whose ticks go through StepDetector and StepCounter. Sensors are added before each service is
 * set up.
 */
package com.welvitor.funnywalk.stepcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.TestSupport;
import com.welvitor.funnywalk.ui.activity.MainActivity;
import com.welvitor.funnywalk.util.MmkvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.Arrays;

/**
 * Job 1: the step service's sensor choice, its stored count, the step events that reach the home
 * tab, and its notification; plus the counter sensor's base-step rule.
 */
@RunWith(RobolectricTestRunner.class)
public class StepServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowSensorManager sensors =
            shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));

    private Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors.addSensor(sensor);
        return sensor;
    }

    private void send(Sensor sensor, float... values) {
        // Delivers only to listeners registered for this sensor, on the calling thread.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
    }

    /** The notification's custom view as the status bar would show it. */
    private String shown(Notification notification) {
        // Inflates the notification's RemoteViews into a real view; the FrameLayout only serves as
        // the parent.
        View view = notification.contentView.apply(app, new FrameLayout(app));
        // The text field is found by androidx.media's id, not the app's own R.
        return ((TextView) view.findViewById(androidx.media.R.id.text)).getText().toString();
    }

    private static String text(ActivityController<MainActivity> main, int id) {
        return ((TextView) main.get().findViewById(id)).getText().toString();
    }

    @Test
    public void mainScreenRunsTheServiceWhoseCounterStepsReachStoreHomeAndNotification() {
        MmkvStore.putPointsToday(5000);
        MmkvStore.putTodayCount(20);
        MmkvStore.putAdditionToday(100);
        Sensor counter = addSensor(Sensor.TYPE_STEP_COUNTER);
        addSensor(Sensor.TYPE_STEP_DETECTOR);
        addSensor(Sensor.TYPE_ACCELEROMETER);
        StepService service = TestSupport.bindableStepService();
        // Before any reading the notification shows the stored 20 plus the extra 100, i.e. 120.
        assertEquals("120步 | 0.07公里", shown(shadowOf(service).getLastForegroundNotification()));
        // Waits for the service's listener, so the reading sent below has something to reach.
        TestSupport.idleUntil(() -> sensors.hasListener(service, counter));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("120", text(main, R.id.tv_curr_step));
        // 5032 minus the stored base of 5000 gives a count of 32.
        send(counter, 5032);                // 32 steps over the stored base
        shadowOf(Looper.getMainLooper()).idle();            // the home adds the extra 100 once
        assertEquals(32, MmkvStore.getTodayCount());
        // Both step views show 32 + 100 = 132; energy 1.2 and distance 0.02 come from 32 alone,
        // while the notification's 0.08 below is for 132.
        assertEquals(Arrays.asList("132", "132", "1.2", "0.02"), Arrays.asList(text(main, R.id.tv_curr_step),
                text(main, R.id.tv_step_count), text(main, R.id.tv_energy), text(main, R.id.tv_distance)));
        // The service posts under id 1000; the shadow returns the latest notification for that id.
        Notification now = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1000);
        assertEquals("132步 | 0.08公里", shown(now));
        // The standard text extra carries the count separately from the custom view.
        assertEquals("当前步数：132", now.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        main.destroy();
    }

    @Test
    public void counterReadingsCountFromTodaysBaseWhichTheFirstReadingSetsWhenNoneIsStored() {
        Sensor counter = addSensor(Sensor.TYPE_STEP_COUNTER);
        StepService first = Robolectric.setupService(StepService.class);
        TestSupport.idleUntil(() -> sensors.hasListener(first, counter));
        // Nothing sets a base in this test, so the first reading, 5000, becomes the base and the
        // count is 0.
        send(counter, 5000);
        assertEquals(5000, MmkvStore.getPointsToday());
        assertEquals(0, MmkvStore.getTodayCount());
        send(counter, 5012);
        assertEquals(12, MmkvStore.getTodayCount());
        first.onDestroy();
        assertFalse(sensors.hasListener(first, counter));
        sensors.removeSensor(counter);      // a restarted service keeps the stored base
        // A new Sensor instance, so the second service's listener is checked against it alone.
        Sensor again = addSensor(Sensor.TYPE_STEP_COUNTER);
        StepService second = Robolectric.setupService(StepService.class);
        TestSupport.idleUntil(() -> sensors.hasListener(second, again));
        // 5020 minus the kept base of 5000 gives 20.
        send(again, 5020);
        assertEquals(20, MmkvStore.getTodayCount());
        assertEquals(5000, MmkvStore.getPointsToday());
        second.onDestroy();

        StepService rebooted = Robolectric.setupService(StepService.class);    // the counter restarts at 0
        TestSupport.idleUntil(() -> sensors.hasListener(rebooted, again));
        // A reading of 30 falls below the base of 5000, and it is added to the stored 20, giving
        // 50.
        send(again, 30);
        assertEquals(50, MmkvStore.getTodayCount());
    }

    @Test
    public void withoutACounterTheDetectorCountsOnesAndWithoutEitherTheAccelerometerCounts()
            throws InterruptedException {
        MmkvStore.putTodayCount(20);
        Sensor detector = addSensor(Sensor.TYPE_STEP_DETECTOR);
        Sensor accel = addSensor(Sensor.TYPE_ACCELEROMETER);
        StepService service = Robolectric.setupService(StepService.class);
        TestSupport.idleUntil(() -> sensors.hasListener(service, detector));
        // With a detector present the accelerometer gets no listener.
        assertFalse(sensors.hasListener(service, accel));
        send(detector, 1f);
        send(detector, 0f);
        send(detector, 1f);
        // Of three detector events only the two with value 1 count: 20 + 2 = 22.
        assertEquals(22, MmkvStore.getTodayCount());

        sensors.removeSensor(detector);
        // With the detector gone, only the accelerometer is left for this service.
        StepService fallback = Robolectric.setupService(StepService.class);
        TestSupport.idleUntil(() -> sensors.getListeners().size() == 2);
        for (int i = 0; i < 11; i++) {      // ten peaks of 12 over valleys of 8, 260 ms apart
            send(accel, 0, 0, 8);
            send(accel, 0, 0, 10);
            send(accel, 0, 0, 12);
            // Real sleeps keep the peaks 260 ms apart on the wall clock, well inside StepCounter's
            // 3 s gap, so the ticks form one streak.
            Thread.sleep(260);
        }
        // Eleven cycles give ten peaks, since the last 12 is never followed by a fall; each swing
        // of 4 clears the threshold, and the tenth tick adds ten to 22.
        assertEquals(32, MmkvStore.getTodayCount());
    }
}
