/*
 * These Robolectric tests drive GoWalkActivity and WalkingActivity and read what they show. The
 * GoWalk test checks that the tabs switch the ViewPager and that the start button launches
 * WalkingActivity with the shown page's title. The walking tests post step events and advance the
 * main looper's clock. They follow the countdown, the clock, the figures and pause, then end a
 * walk by holding finish. A walk under fifty metres ends in a popup, and one over it opens today's
 * data screen.
 */
package com.welvitor.funnywalk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.TestSupport;
import com.welvitor.funnywalk.model.event.UpdateStepEvent;
import com.welvitor.funnywalk.util.MmkvStore;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import weather.WeatherServer;

/**
 * Jobs 6 and 7: choosing a walk on GoWalk, and the walk itself from countdown to finish.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkTest {
    /**
     * The Robolectric application, whose shadow reports started activities and popup windows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Advances the main looper's clock by millis and runs every task that falls due in that span.
     * The countdown and the walk clock depend on this.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The start button must launch WalkingActivity. The method returns the "date" extra, which
     * these tests expect to hold the shown tab's title. getNextStartedActivity takes the intent
     * off the queue, so a second call sees the next start.
     */
    private String startedWalk(GoWalkActivity goWalk) {
        goWalk.findViewById(R.id.iv_start).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WalkingActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("date");
    }

    @Test
    public void goWalkTabsSwitchPagesAndStartSendsTheShownPagesTitle() throws Exception {
        // The weather server runs for the whole life of the activity and is stopped only after the
        // controller is destroyed.
        WeatherServer server = TestSupport.startWeather();
        ActivityController<GoWalkActivity> controller = Robolectric.buildActivity(GoWalkActivity.class).setup();
        GoWalkActivity goWalk = controller.get();
        ViewPager pager = goWalk.findViewById(R.id.view_pager);
        View tabs = goWalk.findViewById(R.id.magic_indicator);
        assertEquals(Arrays.asList("户外走", "室内走"), TestSupport.texts(tabs));
        assertEquals(2, pager.getAdapter().getCount());
        // Before any tab is clicked the pager is on page 0, so start sends the outdoor title.
        assertEquals("户外走", startedWalk(goWalk));
        ArrayList<View> indoor = new ArrayList<>();
        tabs.findViewsWithText(indoor, "室内走", View.FIND_VIEWS_WITH_TEXT);
        indoor.get(0).performClick();
        // The looper is idled so the tab click's page change is applied before the current item is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("室内走", startedWalk(goWalk));
        controller.destroy();
        server.stop();
    }

    /**
     * setup runs the activity through resume, so the countdown is already running when the
     * controller is returned.
     */
    private ActivityController<WalkingActivity> walk() {
        Intent intent = new Intent(app, WalkingActivity.class).putExtra("date", "户外走");
        return Robolectric.buildActivity(WalkingActivity.class, intent).setup();
    }

    /**
     * The main looper is idled after posting, so work the event posts there is done before the
     * caller checks the screen.
     */
    private static void step(int steps) {
        EventBus.getDefault().post(new UpdateStepEvent(steps));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pauses and holds finish; the hold's own timer ends it after three seconds. */
    private static void pauseAndHoldFinish(WalkingActivity walking) {
        // Pause comes first because the finish button is shown only while paused. An ACTION_DOWN
        // without an UP leaves the hold running.
        walking.findViewById(R.id.iv_pause).performClick();
        walking.findViewById(R.id.iv_finish).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
    }

    @Test
    public void walkCountsDownTimesFollowsStepsPausesAndAShortWalkEndsInThePopup() {
        ActivityController<WalkingActivity> controller = walk();
        WalkingActivity walking = controller.get();
        View screen = walking.getWindow().getDecorView();
        // During the countdown the screen shows only one text, which changes each second: 3, 2, 1,
        // GO.
        for (String shown : new String[]{"3", "2", "1", "GO"}) {
            assertEquals(Arrays.asList(shown), TestSupport.texts(screen));
            idleFor(1000);
        }
        idleFor(5000);
        TextView time = walking.findViewById(R.id.tv_time);
        TestSupport.idleUntil(() -> time.getText().toString().equals("00:00:05"));
        step(83);                                                   // 49.8 m
        assertEquals(Arrays.asList("户外走", "运动中", "00:00:05", "0.05", "距离(公里)", "20′34″", "配速", "3.1",
                "能量(千卡)", "暂停"), TestSupport.texts(screen));
        walking.findViewById(R.id.iv_pause).performClick();
        idleFor(60000);                                             // a minute paused does not count
        walking.findViewById(R.id.iv_continue).performClick();
        idleFor(1000);
        // One more second after the paused minute gives 00:00:06, not 00:01:06.
        TestSupport.idleUntil(() -> time.getText().toString().equals("00:00:06"));
        pauseAndHoldFinish(walking);
        // Paused, the status reads 已暂停, and the pause button gives way to the hold hint, continue
        // and finish.
        assertEquals(Arrays.asList("户外走", "已暂停", "00:00:06", "0.05", "距离(公里)", "20′34″", "配速", "3.1",
                "能量(千卡)", "长按3秒结束", "继续", "结束"), TestSupport.texts(screen));
        // The popup opens only when the three-second hold ends, so the test idles until one
        // exists.
        TestSupport.idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertEquals(Arrays.asList("运动距离太短", "本次运动不足50米，不会保存记录", "我知道了"),
                TestSupport.texts(popup.getContentView()));
        // Confirming the popup closes the walk without saving.
        popup.getContentView().findViewById(R.id.tv_submit).performClick();
        assertTrue(walking.isFinishing());
        controller.destroy();
    }

    @Test
    public void holdingFinishAfterFiftyMetresOpensTheWalkDataOfToday() throws Exception {
        // Stored counts for today. The 1600 expected below equals these 1500 and 100 added.
        MmkvStore.putTodayCount(1500);
        MmkvStore.putAdditionToday(100);
        ActivityController<WalkingActivity> controller = walk();
        // Four seconds cover the 3, 2, 1, GO countdown.
        idleFor(4000);
        // By the test's own figures a step is 0.6 m. So 84 steps give 50.4 m, just past the
        // fifty-metre limit, where 83 gave 49.8 m.
        step(84);                                                   // 50.4 m
        pauseAndHoldFinish(controller.get());
        TestSupport.idleUntil(controller.get()::isFinishing);
        assertEquals(Arrays.asList("运动数据", "今日步数", "1600", "0.90", "距离(公里)", "55.9", "能量(千卡)"),
                TestSupport.texts(MainScreenTest.next().getWindow().getDecorView()));
        controller.destroy();

        ActivityController<WalkingActivity> again = walk();        // a touch on finish that slips a pixel
        idleFor(4000);
        step(84);
        pauseAndHoldFinish(again.get());
        View finish = again.get().findViewById(R.id.iv_finish);
        // A one-pixel move and then the release end the hold early, so the walk must not finish.
        finish.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 6, 5, 0));
        finish.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 6, 5, 0));
        // The test waits 3.5 s of real time, past the three-second hold, then idles so anything
        // that was posted runs.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.get().isFinishing());
        again.get().findViewById(R.id.iv_continue).performClick();
        TextView time = again.get().findViewById(R.id.tv_time);
        again.destroy();                                            // leaving stops the clock
        shadowOf(Looper.getMainLooper()).idle();
        String stopped = time.getText().toString();
        // Both the looper's clock and real time move on, so a clock driven by either would have
        // ticked if still running.
        idleFor(60000);
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(stopped, time.getText().toString());

        ActivityController<WalkingActivity> left = walk();         // and the countdown
        left.destroy();
        // Four seconds would otherwise have run the countdown past GO. The view stays visible
        // because destroying the activity stopped the countdown.
        idleFor(4000);
        assertEquals(View.VISIBLE, left.get().findViewById(R.id.tv_count_down).getVisibility());
    }
}
