/*
 * Follows the gear on the news tab to the settings screen, then each settings entry to its web
 * page. It also checks WebActivity on its own: the title and address come from intent extras, the
 * back icon steps back through the page history, and a missing address brings a toast and a
 * default title. openedPage is shared with SplashActivityTest, which reads its popup links the
 * same way.
 */
package com.welvitor.funnywalk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.welvitor.funnywalk.R;
import com.welvitor.funnywalk.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;

import weather.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndWebTest {

    /** Opens the page the last tap started; returns its title and the address its WebView loaded. */
    static List<String> openedPage() {
        // Takes the recorded start and checks it targets WebActivity before building the page from
        // that same intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, next).setup();
        try {
            // The title text and the address the WebView shadow last loaded, in that order.
            return Arrays.asList(((TextView) web.get().findViewById(R.id.tv_title)).getText().toString(),
                    shadowOf((WebView) web.get().findViewById(R.id.web_view)).getLastLoadedUrl());
        } finally {
            // Destroyed in finally, so the page is torn down even when an assert fails.
            web.pause().stop().destroy();
        }
    }

    @Test
    public void newsTabGearOpensSettingsWhoseEntriesOpenTheirPages() throws Exception {
        // The weather server and the step service are set up before MainActivity starts; both the
        // screen and the server are torn down in finally.
        WeatherServer server = TestSupport.startWeather();
        TestSupport.bindableStepService();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            main.get().findViewById(R.id.view_news).performClick();
            // Runs the tab switch, so the gear on the news tab can be tapped.
            shadowOf(Looper.getMainLooper()).idle();
            main.get().findViewById(R.id.iv_setting).performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
            List<String> shown = TestSupport.texts(settings.getWindow().getDecorView());
            // The list itself is the failure message, so a missing 设置 or version shows every text
            // found.
            assertTrue(shown.toString(), shown.contains("设置") && shown.contains("V1.0.0"));

            settings.findViewById(R.id.cl_private).performClick();
            assertEquals(Arrays.asList("隐私政策", "https://www.service.example:18980/funwalk/private"), openedPage());
            settings.findViewById(R.id.cl_service).performClick();
            assertEquals(Arrays.asList("服务协议", "https://www.service.example:18980/funwalk/service"), openedPage());
        } finally {
            main.pause().stop().destroy();
            server.stop();
        }
    }

    @Test
    public void webPageLoadsItsAddressBackWalksHistoryAndNoAddressLoadsNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "隐私协议").putExtra("url", "https://a.example/first");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.web_view));
        assertEquals("隐私协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://a.example/first", page.getLastLoadedUrl());

        // Two history entries give the back icon a page to go back to: it calls goBack once and
        // keeps the screen open.
        page.pushEntryToHistory("https://a.example/first");
        page.pushEntryToHistory("https://a.example/second");
        web.findViewById(R.id.iv_back).performClick();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        // The system back does not call goBack again, and it finishes the screen.
        web.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertTrue(web.isFinishing());

        // No extras at all: the result is a 链接为空 toast, the 活动 default title and no load.
        WebActivity empty = Robolectric.buildActivity(WebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)).setup().get();
        assertEquals("链接为空", ShadowToast.getTextOfLatestToast());
        assertEquals("活动", ((TextView) empty.findViewById(R.id.tv_title)).getText().toString());
        assertNull(shadowOf((WebView) empty.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
