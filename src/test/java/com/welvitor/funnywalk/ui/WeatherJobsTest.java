/*
 * Drives the weather and air-quality screens under Robolectric against the weather server
 * TestSupport starts before each test, then reads back texts, drawables and recorded drawing.
 * Tests begin at home or GoWalk, tap a view, and follow the recorded intent with next, waiting
 * with idleUntil until the asynchronous answers land. Every screen is opened through open, which
 * keeps its controller in a list. Teardown uses that list to destroy each screen, then stops the
 * server, clears the district property and resets RxJava's scheduler hooks. The error test
 * replaces those hooks, so the reset matters.
 */
package com.welvitor.funnywalk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvitor.funnywalk.MainApplication;
import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.TestSupport;
import com.welvitor.funnywalk.common.http.ResponseTransformer;
import com.welvitor.funnywalk.model.LocationModel;
import com.welvitor.funnywalk.ui.activity.AQIDetailActivity;
import com.welvitor.funnywalk.ui.activity.GoWalkActivity;
import com.welvitor.funnywalk.ui.activity.MainActivity;
import com.welvitor.funnywalk.ui.activity.WeatherForecastActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import weather.WeatherServer;

/**
 * The weather and air jobs against the weather replacement, reached as the user reaches them.
 * A phone-sized screen, so the AQI detail list gets room below its header.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "zh-rCN-w411dp-h891dp")
public class WeatherJobsTest {
    /**
     * Started fresh before each test and stopped after it, so no test sees another test's server.
     */
    private WeatherServer server;
    /**
     * Each controller built through open, in opening order, so stop can pause, stop and destroy
     * every screen a test left open.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startWeather();
    }

    @After
    public void stop() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        server.stop();
        // home sets this property; clearing it keeps one test's district from reaching the next.
        System.clearProperty("amap.district");
        // Undoes the scheduler handlers installed in the error test; without it, later tests in
        // the same run would keep requests on the trampoline and delays on a test scheduler.
        RxJavaPlugins.reset();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup takes the activity through its start-up lifecycle; the idle then runs the work the
        // screen posted to the main looper while starting.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** Opens the activity the last click started, as the system would. */
    private <T extends Activity> T next(Class<T> cls) {
        // Takes the recorded start off the application's list; the class check fails the test if
        // the tap opened a different screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    private MainActivity home(String district) {
        // Set before MainActivity starts, because the located district is checked right after open
        // returns; stop clears it again.
        System.setProperty("amap.district", district);
        TestSupport.bindableStepService();
        return open(MainActivity.class, null);
    }

    /**
     * Puts a location straight into the application, as if locating had already run, for tests
     * that open GoWalk without going through home.
     */
    private static void locate(String name, String id) {
        LocationModel model = new LocationModel();
        model.setLoactionPosition(name);
        model.setCityId(id);
        MainApplication.getInstance().setLocationModel(model);
    }

    /** The drawable's resource name, plus " running" for a running animation. */
    private static String shown(ImageView view) {
        Drawable d = view.getDrawable();
        // getCreatedFromResId gives the id the drawable was inflated from, turned into its entry
        // name; a running AnimationDrawable yields e.g. "fewclouds_day running".
        String name = view.getResources().getResourceEntryName(shadowOf(d).getCreatedFromResId());
        return name + (d instanceof AnimationDrawable && ((AnimationDrawable) d).isRunning() ? " running" : "");
    }

    private static ShadowCanvas drawn(View view) {
        // The bitmap has the view's own size, so the view must already be laid out with non-zero
        // width and height. Under the legacy graphics mode the shadow canvas keeps a history of
        // draw calls, which the tests read back as arcs and round rects.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas);
    }

    @Test
    public void homeShowsTodaysWeatherOfTheLocatedDistrictAsARunningIcon() {
        ImageView icon = home("朝阳区").findViewById(R.id.iv_weather);
        LocationModel model = MainApplication.getInstance().getLocationModel();
        assertEquals("朝阳/101010300", model.getLoactionPosition() + "/" + model.getCityId());
        // The icon starts as ic_weather_default and changes only when the weather answer arrives,
        // so waiting for any other name waits for that answer.
        TestSupport.idleUntil(() -> !shown(icon).equals("ic_weather_default"));
        assertEquals("fewclouds_day running", shown(icon));
    }

    @Test
    public void forecastFromTheHomeIconShowsThreeDaysAndTheFirstDaysBackground() {
        home("浦东新区").findViewById(R.id.iv_weather).performClick();
        WeatherForecastActivity forecast = next(WeatherForecastActivity.class);
        RecyclerView list = forecast.findViewById(R.id.recycle_view);
        // Rows appear only after the forecast answer arrives; waiting on the child count keeps the
        // asserts from reading an empty list.
        TestSupport.idleUntil(() -> list.getChildCount() > 0);

        // Dates are built from the current day in MM-dd because rows are labelled relative to
        // today; e.g. 10-14, then 10-15 and 10-16.
        DateTimeFormatter day = DateTimeFormatter.ofPattern("MM-dd");
        LocalDate today = LocalDate.now();
        String[][] rows = {
                {"今天", today.format(day), "中雨", "中度", "20°~26°", "weather_yu running"},
                {"明天", today.plusDays(1).format(day), "雷阵雨", "中度", "19°~25°", "weather_lei running"},
                {"后天", today.plusDays(2).format(day), "阴", "中度", "19°~25°", "weather_yin running"}};
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            // A copy, because the icon's drawable name is appended to the row's texts before the
            // comparison with the expected row.
            List<String> row = new ArrayList<>(TestSupport.texts(list.getChildAt(i)));
            row.add(shown(list.getChildAt(i).findViewById(R.id.iv_skycon)));
            assertEquals(Arrays.asList(rows[i]), row);
        }
        // The screen background follows the first row, the 中雨 day, so it is the bg_weather_yu
        // resource.
        assertEquals(R.drawable.bg_weather_yu,
                shadowOf(forecast.findViewById(R.id.layout).getBackground()).getCreatedFromResId());
    }

    @Test
    public void goWalkShowsTheAqiAndOnlyTheBadgeOfItsLevel() {
        locate("朝阳", "101010300");
        GoWalkActivity walk = open(GoWalkActivity.class, null);
        TextView aqi = walk.findViewById(R.id.tv_aqi);
        // The readout holds -- until the air answer arrives.
        TestSupport.idleUntil(() -> !aqi.getText().toString().equals("--"));

        int value = Integer.parseInt(aqi.getText().toString());
        // A value from 51 to 100 must show the 良 badge; e.g. 72 gives exactly 空气质量, 72, 良 in the
        // level view.
        assertTrue(value > 50 && value <= 100);
        assertEquals(Arrays.asList("空气质量", "" + value, "良"), TestSupport.texts(walk.findViewById(R.id.view_air_level)));
    }

    @Test
    public void aqiDetailFromTheAirReadoutShowsLevelHoursAndColours() {
        locate("浦东新区", "101020600");
        // Taken before opening, so the first row's hour can be checked against it even if the
        // clock moves into the next hour while the test waits.
        LocalDateTime start = LocalDateTime.now();
        open(GoWalkActivity.class, null).findViewById(R.id.view_air_level).performClick();
        AQIDetailActivity detail = next(AQIDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.recycle_view);
        TextView index = detail.findViewById(R.id.tv_index_value);
        // Both the list and the index must have arrived, and either may come first.
        TestSupport.idleUntil(() -> list.getChildCount() > 0 && !index.getText().toString().equals("--"));

        int aqi = Integer.parseInt(index.getText().toString());
        List<String> texts = TestSupport.texts(detail.findViewById(R.id.layout));
        // The update time varies, so it is checked by pattern and removed, which shifts the later
        // texts down to indices 0 to 4.
        assertTrue(texts.remove(1).matches("更新于今天\\d\\d:\\d\\d"));
        assertEquals(Arrays.asList("浦东新区", "" + aqi, "AQI指数", "中度污染", "儿童、老年人及心脏病、呼吸系统疾病患者应避免长时间、高强度的户外锻炼，一般人群适量减少户外运动"),
                texts.subList(0, 5));
        assertTrue(aqi > 150 && aqi <= 200);
        // The arc sweeps the index's share of 500 in whole percent, times 3.6 degrees. Integer
        // division truncates first, so an index of 176 gives 17600 / 500 = 35, and 35 × 3.6 = 126
        // degrees.
        assertEquals(aqi * 100 / 500 * 3.6f, drawn(detail.findViewById(R.id.progress_view)).getDrawnArc(0).sweepAngle, 0.01f);
        // The 中度污染 level gives the page background and the status bar the same colour.
        assertEquals(0xFFE53935, ((ColorDrawable) detail.findViewById(R.id.layout).getBackground()).getColor());
        assertEquals(0xFFE53935, detail.getWindow().getStatusBarColor());

        // Rows: hours from the current one in HH-mm, each bar the 中度 colour, aqi/500 of its width.
        int first = Integer.parseInt(((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().subSequence(0, 2).toString());
        // The first row may be the current hour or the next; e.g. a start at 14:59 allows 14 or
        // 15, and the modulo makes 23 + 1 wrap to 0.
        assertTrue(first == start.getHour() || first == (start.getHour() + 1) % 24);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Hours count on from the first row and wrap at midnight, so a first row of 23 is
            // followed by 00-00.
            assertEquals(String.format("%02d-00", (first + i) % 24), ((TextView) row.findViewById(R.id.tv_time)).getText());
            View bar = row.findViewById(R.id.progress_view);
            ShadowCanvas.RoundRectPaintHistoryEvent drawnBar = drawn(bar).getDrawnRoundRect(0);
            assertEquals(0xFFE53935, drawnBar.paint.getColor());
            // Turns the drawn bar length back into an index: a 400-pixel bar drawn to 140 gives
            // 140 × 500 / 400 = 175.
            float barAqi = drawnBar.right * 500 / bar.getWidth();
            assertTrue(barAqi > 150 && barAqi <= 200);
        }
        // Only the rows laid out are children, but the adapter holds all 72 hours.
        assertEquals(72, list.getAdapter().getItemCount());
    }

    /**
     * Requests run on the calling thread and retry delays pass on demand, so every answer is in
     * once the looper idles.
     */
    @Test
    public void placesTheServicesLackLeaveTheScreensAsTheyWere() {
        TestScheduler delays = new TestScheduler();
        // The io handler makes each request finish before subscribe returns, and the computation
        // handler routes timed operators onto delays. Retry waits therefore pass only when the
        // test advances delays.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> delays);

        // A district the city list lacks: no request, the model and the icon stay.
        locate("朝阳", "101010300");
        ImageView icon = home("徐汇区").findViewById(R.id.iv_weather);
        assertEquals("101010300", MainApplication.getInstance().getLocationModel().getCityId());
        assertEquals("ic_weather_default", shown(icon));

        // An area code the services answer with an error: after the retries the screens keep their content.
        locate("东城", "101011100");
        GoWalkActivity walk = open(GoWalkActivity.class, null);
        walk.findViewById(R.id.view_air_level).performClick();
        AQIDetailActivity detail = next(AQIDetailActivity.class);
        // Advances the virtual clock by six seconds so the scheduled retry waits run; the idle
        // then delivers the results to both screens.
        delays.advanceTimeBy(6, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("空气质量", "--"), TestSupport.texts(walk.findViewById(R.id.view_air_level)));
        List<String> texts = TestSupport.texts(detail.findViewById(R.id.layout));
        assertTrue(texts.remove(1).matches("更新于今天\\d\\d:\\d\\d"));
        assertEquals(Arrays.asList("东城", "--", "AQI指数", "未来72小时空气质量", "0", "100", "200", "300"), texts);
        assertEquals(0xFF3CB371, ((ColorDrawable) detail.findViewById(R.id.layout).getBackground()).getColor());
    }

    @Test
    public void responseTransformerPassesStatusZeroAndTurnsOtherStatusIntoAnError() {
        // Status 0 passes the whole body through unchanged. A non-zero status becomes an error
        // whose message is the body's message when present and the whole body when not. A body
        // that is not JSON also ends in an error.
        String ok = "{\"status\":0,\"result\":{}}";
        Observable.just(ok).compose(new ResponseTransformer()).test().assertValue(ok);
        Observable.just("{\"status\":1,\"message\":\"unknown areacode\"}").compose(new ResponseTransformer())
                .test().assertError(e -> e.getMessage().equals("unknown areacode"));
        String bare = "{\"status\":2}";
        Observable.just(bare).compose(new ResponseTransformer()).test().assertError(e -> e.getMessage().equals(bare));
        // Only an Exception type is required here, not a particular message.
        Observable.just("<html>").compose(new ResponseTransformer()).test().assertError(Exception.class);
    }
}
