/*
 * Exercises the start paths of SplashActivity under Robolectric. With a network and permissions,
 * it opens MainActivity after a 1500 ms delay. Without a network, a dialog offers retry or the
 * system settings. A welcome popup leads to the privacy and service pages, to a second popup on
 * disagree, or to the system permission request on agree. Each test launches the splash, gives it
 * window focus (also handed back to model a dialog or settings closing), and reads what it started
 * from the application's recorded intents.
 */
package com.welvitor.funnywalk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.TestSupport;
import com.welvitor.funnywalk.util.MmkvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Every permission the splash asks for; granting them up front lets a launch go straight to
     * the delayed start, and the asked set is compared against them.
     */
    private static final String[] ALL = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACTIVITY_RECOGNITION};

    /**
     * The test application, whose shadow records started activities, popups and permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Launches the splash and gives it window focus, as the launcher does. */
    private SplashActivity focusedSplash() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        focus(controller.get());
        return controller.get();
    }

    /** Gives the window focus, as the system does at start and when a dialog closes. */
    private static void focus(SplashActivity splash) {
        // Called directly, then the idle runs the work the splash posted in response.
        splash.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void idle(long millis) {
        // idleFor moves the looper's clock forward, running the delayed messages whose time falls
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Null when nothing was started. An intent with no component, such as the system settings
        // one, is reported by its action; any other by its short class name, e.g.
        // .ui.activity.MainActivity.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName();
    }

    @Test
    public void withNetworkAndPermissionsOpensMainOnceAfterTheDelayAndSeedsExtraStepsOnce() {
        shadowOf(app).grantPermissions(ALL);
        SplashActivity splash = focusedSplash();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int seeded = MmkvStore.getAdditionToday();
        // Extra steps seeded at launch scale with the hour: at 10 o'clock they lie from 600 to
        // 1090, and at hour 0 they must be 0.
        assertTrue(seeded + " at hour " + hour, seeded >= 60 * hour && seeded <= 109 * hour);

        // 1499 ms start nothing and the next millisecond starts MainActivity, which pins the delay
        // at exactly 1500 ms.
        idle(1499);
        assertNull(nextStarted());
        idle(1);
        assertEquals(".ui.activity.MainActivity", nextStarted());
        assertTrue(splash.isFinishing());
        // Focus arriving again after the start must not schedule a second one.
        focus(splash);
        idle(1500);
        assertNull(nextStarted());

        // A stored value survives a later launch, so that launch does not seed over it.
        MmkvStore.putAdditionToday(7);
        focusedSplash();
        assertEquals(7, MmkvStore.getAdditionToday());
    }

    @Test
    public void withoutNetworkTheDialogRetriesTheCheckAndOpensSystemSettings() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored later in the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(app).grantPermissions(ALL);
        SplashActivity offline = focusedSplash();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("提示", "当前网络连接不可用", "设置", "重试"),
                TestSupport.texts(dialog.getWindow().getDecorView()));
        // With the dialog up, the delay passes without starting anything.
        idle(1500);
        assertNull(nextStarted());
        // Positive is 重试: it rechecks while still offline, so after the wait and a new focus the
        // dialog is still up.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1500);
        focus(offline);
        assertTrue(dialog.isShowing());                 // still offline
        assertNull(nextStarted());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // With the network back, retry closes the dialog and the delayed start happens.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1500);
        assertFalse(dialog.isShowing());
        assertEquals(".ui.activity.MainActivity", nextStarted());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = focusedSplash();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_SETTINGS, nextStarted());
        shadowOf(connectivity).setActiveNetworkInfo(online);    // back from the settings with a network
        // Focus returning from the settings with a network again leads to MainActivity after the
        // delay.
        focus(splash);
        idle(1500);
        assertEquals(".ui.activity.MainActivity", nextStarted());
    }

    /** Taps the words in the popup's text and returns the title and address of the page opened. */
    private List<String> tapLink(PopupWindow popup, String words) {
        TextView content = popup.getContentView().findViewById(R.id.text_content);
        // The span is looked up at the offset of the words in the text, and the first clickable
        // span there is clicked as a tap would.
        int at = content.getText().toString().indexOf(words);
        ((Spanned) content.getText()).getSpans(at, at + words.length(), ClickableSpan.class)[0].onClick(content);
        return SettingsAndWebTest.openedPage();
    }

    @Test
    public void firstRunWelcomePopupLinksOpenThePrivacyAndServicePages() {
        focusedSplash();
        // The most recent popup the application shadow recorded is the welcome one.
        PopupWindow welcome = shadowOf(app).getLatestPopupWindow();
        assertTrue(welcome.isShowing());
        assertEquals(Arrays.asList("隐私协议", "https://www.agreements.example:18980/funwalk/private"),
                tapLink(welcome, "《隐私协议》"));
        assertEquals(Arrays.asList("服务协议", "https://www.agreements.example:18980/funwalk/service"),
                tapLink(welcome, "《服务协议》"));
    }

    @Test
    public void disagreeShowsTheSecondPopupWhoseDisagreeClosesTheApp() {
        SplashActivity splash = focusedSplash();
        PopupWindow welcome = shadowOf(app).getLatestPopupWindow();
        welcome.getContentView().findViewById(R.id.button_disagree).performClick();
        PopupWindow second = shadowOf(app).getLatestPopupWindow();
        assertFalse(welcome.isShowing());
        assertTrue(second.isShowing());
        // The second popup is told apart by part of its text.
        assertTrue(TestSupport.texts(second.getContentView()).toString().contains("您的信任对我们非常重要"));
        // Disagreeing once starts nothing.
        assertNull(nextStarted());
        second.getContentView().findViewById(R.id.button_disagree).performClick();
        assertFalse(second.isShowing());
        assertTrue(splash.isFinishing());
    }

    /** Taps agree on the welcome popup. */
    private void agree() {
        PopupWindow welcome = shadowOf(app).getLatestPopupWindow();
        welcome.getContentView().findViewById(R.id.button_agree).performClick();
        assertFalse(welcome.isShowing());
    }

    /** Answers the system's permission dialog, which must be the last screen started; returns what it asked. */
    private List<String> answer(SplashActivity splash, boolean grant) {
        // Agreeing sends a permission request, recorded as a started intent with the request
        // action and the names asked.
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.getAction());
        String[] names = dialog.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (grant) {
            // Granted in the shadow first, so later permission checks see the grant when the
            // result arrives.
            shadowOf(app).grantPermissions(names);
        }
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Delivers the answer to the splash as the returning permission dialog would, with one
        // result per name.
        shadowOf(splash).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        // The wait covers the 1500 ms start delay.
        idle(1500);
        return Arrays.asList(names);
    }

    @Test
    public void agreeAsksThePermissionsAndTheAnswerOpensMainAsksAgainOrGivesUp() {
        SplashActivity granted = focusedSplash();
        agree();
        // Compared as sets, since the order of asking does not matter.
        assertEquals(new HashSet<>(Arrays.asList(ALL)), new HashSet<>(answer(granted, true)));
        assertEquals(".ui.activity.MainActivity", nextStarted());
        // A second null proves MainActivity was started only once.
        assertNull(nextStarted());
        assertTrue(granted.isFinishing());
        // Denied again, so the next launch has to ask.
        shadowOf(app).denyPermissions(ALL);

        SplashActivity refused = focusedSplash();
        agree();
        // A rationale flag on one permission makes the refusal ask again instead of giving up.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        answer(refused, false);
        assertFalse(refused.isFinishing());
        // With no rationale left, a refusal ends with the 未授予权限 toast, finishes the splash and
        // starts nothing.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, false);
        answer(refused, false);
        assertEquals("未授予权限，无法计步", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
        assertNull(nextStarted());
    }
}
