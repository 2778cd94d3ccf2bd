/*
 * Checks the main screen's tabs, the home texts, target setting and the statistics screens under
 * Robolectric, with the zh-rCN locale and the Asia/Shanghai zone. Before each test, the day's
 * counts and an empty target are stored, and MainActivity is built and laid out at 1080 by 1920.
 * After each test the screen is destroyed and the default zone and locale are restored. Screens
 * started by a tap are opened through next, which builds whatever class the recorded intent names.
 */
package com.welvitor.funnywalk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.TestSupport;
import com.welvitor.funnywalk.data.SaveInfoStore;
import com.welvitor.funnywalk.util.MmkvStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Jobs 2 to 5: the main screen's tabs, the home tab, setting the target, and the News tab with
 * its four statistics screens. The device is set to China (zh-rCN, Asia/Shanghai).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class MainScreenTest {
    /**
     * Captured when the test object is built, before openMainScreen changes the defaults, so close
     * can put them back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();
    private ActivityController<MainActivity> main;

    @Before
    public void openMainScreen() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // 20 counted steps plus 100 extra for today: the home screen shows their sum, 120.
        MmkvStore.putTodayCount(20);
        MmkvStore.putAdditionToday(100);
        // An empty target makes home show the 快设定目标 prompt rather than the finished line.
        SaveInfoStore.getInstance().putString(BaseActivity.TARGET_STEP, "");
        TestSupport.bindableStepService();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // An explicit layout gives every view a size, which the chart tap uses for its x position
        // and isShown relies on.
        layout(main.get(), 1920);
    }

    @After
    public void close() {
        main.destroy();
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    private static void layout(Activity activity, int height) {
        View decor = activity.getWindow().getDecorView();
        // Both dimensions are EXACTLY, so the decor takes precisely the given size whatever its
        // content asks for.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, height);
    }

    private void click(int id) {
        main.get().findViewById(id).performClick();
        // Runs whatever the click posted to the main looper before the test looks again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int icon(int id) {
        // The resource id the icon's drawable was created from, for comparison with R.drawable
        // ids.
        return shadowOf(((ImageView) main.get().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The next screen the app started, opened as the system would. */
    static Activity next() throws ClassNotFoundException {
        // Builds the class the intent names by reflection, so one helper serves every screen; the
        // helper does not destroy what it opens.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    private static String byHour(String... greetings) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Picks the greeting by hour: before 12 the first, 12 to 13 the second, 14 to 17 the
        // third, otherwise the fourth. For example, 13:30 gives index 1.
        return greetings[hour < 12 ? 0 : hour < 14 ? 1 : hour < 18 ? 2 : 3];
    }

    @Test
    public void tabsSwitchFragmentsAndIconsAndTheCentreButtonOpensGoWalk() {
        View home = main.get().findViewById(R.id.tv_curr_step);
        assertEquals(Arrays.asList(R.drawable.ic_home_checked, R.drawable.ic_news_unchecked),
                Arrays.asList(icon(R.id.iv_home), icon(R.id.iv_news)));
        click(R.id.view_news);
        assertEquals(Arrays.asList(R.drawable.ic_home_unchecked, R.drawable.ic_news_checked),
                Arrays.asList(icon(R.id.iv_home), icon(R.id.iv_news)));
        View news = main.get().findViewById(R.id.view_white_cornor1);
        assertTrue(news.isShown() && !home.isShown());
        click(R.id.view_home);
        assertEquals(R.drawable.ic_home_checked, icon(R.id.iv_home));
        assertTrue(home.isShown() && !news.isShown());
        click(R.id.center_view);
        assertEquals(GoWalkActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());

        click(R.id.view_news);
        main.recreate();                                    // e.g. the phone turned
        // After recreation, exactly two fragments sit in the R.id.fl container, and home is the
        // tab shown even though news was selected before.
        assertEquals(2, main.get().getSupportFragmentManager().getFragments().stream()
                .filter(page -> page.getId() == R.id.fl).count());
        assertTrue(main.get().findViewById(R.id.tv_curr_step).isShown()
                && !main.get().findViewById(R.id.view_white_cornor1).isShown());
    }

    @Test
    public void homeShowsTodayAndTheChartsTappedDayAndAskForATargetWhenNoneIsSet() {
        Date now = new Date();
        String weekday = DateFormat.format("EEEE", now).toString();     // e.g. 星期四
        // The weekday name without its first two characters, prefixed with 周, e.g. 星期四 becomes 周四.
        String zhou = "周" + weekday.substring(2);
        assertEquals(Arrays.asList(byHour("早上好", "中午好", "下午好", "晚上好"),
                new SimpleDateFormat("MM.dd").format(now) + zhou, "今日步数", "120",
                "快设定目标，", "0", "开始走路吧", "0.7", "能量(千卡)", "2", "运动(分钟)", "0.01", "距离(公里)",
                new SimpleDateFormat("EEE", Locale.ENGLISH).format(now).toUpperCase(Locale.ROOT),
                zhou + "步数", "120", new SimpleDateFormat("MM月dd日").format(now)),
                TestSupport.texts(main.get().findViewById(R.id.fl)));
        assertEquals(View.GONE, main.get().findViewById(R.id.tv_finished).getVisibility());

        View chart = main.get().findViewById(R.id.linechart);
        float right = chart.getWidth();                 // today's point, the last of seven
        // A down then an up at the chart's right edge taps today's point, which rewrites the day
        // texts at the end of the home tab.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, right, 10, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, right, 10, 0));
        List<String> shown = TestSupport.texts(main.get().findViewById(R.id.fl));
        assertEquals(Arrays.asList("WED", "14", "周三步数", "120", "10月14日"), shown.subList(shown.size() - 5, shown.size()));

        Locale.setDefault(Locale.GERMANY);                  // a comma as decimal separator
        ActivityController<MainActivity> comma = Robolectric.buildActivity(MainActivity.class).setup();
        // Built after the change, so it formats with German defaults; the energy must still read
        // with a dot.
        assertEquals("0.7", text(comma.get(), R.id.tv_energy));
        comma.destroy();
    }

    @Test
    public void savedTargetShowsOnHomeAndIsKeptAndAnEmptyFieldSavesZero() throws Exception {
        click(R.id.view_shape);
        Activity set = next();
        assertEquals(Arrays.asList("请输入目标步数", "保存"), TestSupport.texts(set.getWindow().getDecorView()));
        ((EditText) set.findViewById(R.id.et_target_step)).setText("8000");
        set.findViewById(R.id.tv_save).performClick();
        // Saving finishes the set screen at once.
        assertTrue(set.isFinishing());
        // Brings the main screen back as returning from the set screen would, so it shows the
        // stored target.
        main.pause().resume();
        assertEquals(Arrays.asList("你已经完成", "8000", "步", "的目标"),
                TestSupport.texts((View) main.get().findViewById(R.id.tv_target).getParent()));

        click(R.id.view_shape);
        set = next();
        // The field opens holding the stored target.
        assertEquals("8000", text(set, R.id.et_target_step));
        ((EditText) set.findViewById(R.id.et_target_step)).setText("");
        set.findViewById(R.id.tv_save).performClick();
        // An empty field is saved as 0, both on home and in the store.
        assertEquals("0", text(main.get(), R.id.tv_target_step));
        assertEquals("0", SaveInfoStore.getInstance().getString(BaseActivity.TARGET_STEP));
    }

    @Test
    public void newsCardsOpenStatisticsWhoseTabsSwitchTheirListsAndTheWalkRecords() throws Exception {
        click(R.id.view_news);
        assertEquals(byHour("早上好！一日之际在于晨", "中午好！小睡15分钟下午更精神", "下午好！别忘记喝杯水",
                "晚上好！洗去一天的疲倦，明天会更好"), TestSupport.texts(main.get().findViewById(R.id.fl)).get(0));
        // The step, distance and energy cards; the fourth card opens the walk records, checked at
        // the end.
        int[] cards = {R.id.view_white_cornor1, R.id.view_white_cornor2, R.id.view_white_cornor4};
        // Title, then the last row of the week, month and all lists (7, 10 and 15 rows).
        String[][] shows = {{"步数统计", "2020-10-14", "8000步", "2020-10-10", "500步", "2020-10-10", "500步"},
                {"距离统计", "2020-10-14", "0.01公里", "2020-10-10", "0.30公里", "2020-10-14", "12.00公里"},
                {"能量统计", "2020-10-14", "745.9卡", "2020-10-10", "18648.0卡", "2020-10-14", "745920.0卡"}};
        for (int i = 0; i < cards.length; i++) {
            click(cards[i]);
            Activity screen = next();
            assertEquals(shows[i][0], TestSupport.texts(screen.getWindow().getDecorView()).get(0));
            String[] tabs = {"周", "月", "全部"};
            for (int t = 0; t < 3; t++) {
                ArrayList<View> tab = new ArrayList<>();
                // Finds the tab by its label inside the indicator, then taps the first match.
                screen.findViewById(R.id.magic_indicator).findViewsWithText(tab, tabs[t], View.FIND_VIEWS_WITH_TEXT);
                tab.get(0).performClick();
                // A 6000-pixel height lets the list lay out every row, not just those that fit in
                // 1920.
                layout(screen, 6000);
                List<String> rows = TestSupport.texts(screen.findViewById(R.id.recycle_view));
                // Two texts per row, date and value, so the week gives 14 texts, the month 20 and
                // all 30.
                assertEquals(new int[]{14, 20, 30}[t], rows.size());
                // Tab t reads its pair at 1 + 2t and 2 + 2t; e.g. t = 1 reads indices 3 and 4.
                assertEquals(Arrays.asList(shows[i][1 + 2 * t], shows[i][2 + 2 * t]),
                        rows.subList(rows.size() - 2, rows.size()));
            }
        }
        click(R.id.view_white_cornor3);
        Activity records = next();
        // Tall enough for every record row to be laid out.
        layout(records, 3000);
        List<String> rows = TestSupport.texts(records.findViewById(R.id.recycle_view));
        // Four texts per record, so 28 texts hold 7 records and indices 24 to 27 are the last
        // record's.
        assertEquals(28, rows.size());
        assertEquals(Arrays.asList("2020-10-14 10:10:57", "0.01公里", "00:20:00", "20′34″"), rows.subList(24, 28));
    }
}
