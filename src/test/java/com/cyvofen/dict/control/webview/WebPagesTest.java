package com.cyvofen.dict.control.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.cyvofen.dict.R;
import com.cyvofen.dict.control.activity.lookup.MainScreenTest;
import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.control.mall.MallActivity;
import com.cyvofen.dict.control.util.DataUtil;
import com.cyvofen.dict.control.webview.hijack.UrlBlacklistChecker;
import com.cyvofen.dict.control.webview.ui.BczWebActivity;
import com.cyvofen.dict.control.webview.ui.WebLauncher;
import com.cyvofen.dict.model.DnsInfo;
import com.cyvofen.dict.model.User;
import com.cyvofen.standin.BackendStandIn;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web pages through their launchers, BczWebActivity and its WebFragment; the hijack blacklist. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        MainScreenTest.started();
        DnsInfo dns = new DnsInfo();
        dns.dataDns = Collections.singletonList(BackendStandIn.start().url());
        DbInitializer.updateDns(dns);
    }

    /** Creates the activity the launcher started from the screen. */
    private <A extends Activity> A opened(Class<A> cls) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() takes the activity to resumed, so its fragment exists and has loaded its URL
        // before the test reads it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static WebView webView(BczWebActivity activity) {
        // This cast works only while the fragment's root view is the WebView itself.
        return (WebView) activity.getSupportFragmentManager().findFragmentById(R.id.cs).getView();
    }

    private static String loaded(BczWebActivity activity) {
        // Returns null when nothing was loaded, which the blacklist test relies on.
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    @Test
    public void eachLauncherOpensItsPage() {
        WebContract.LittleClassInfo info = new WebContract.LittleClassInfo();
        info.type = "little_class";
        info.path = "/class/7";
        WebLauncher.openLittleClass(screen, info);
        // For type "little_class", the path is appended to the base URL together with the
        // inbczapp=android query.
        assertEquals(DataUtil.getBaseUrl() + "/class/7?inbczapp=android", loaded(opened(BczWebActivity.class)));

        info.type = "video";
        WebLauncher.openLittleClass(screen, info);
        // Any other type, such as "video", starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());

        WebLauncher.FeedbackLauncher.openFeedback(screen);
        assertEquals(screen.getString(R.string.b8), loaded(opened(BczWebActivity.class)));

        MallActivity.start(screen, (User) null);
        assertEquals(MallActivity.MALL_URL, loaded(opened(MallActivity.class)));
    }

    @Test
    public void backLeavesThePageOnlyWhenThePageCannotGoBack() {
        WebLauncher.FeedbackLauncher.openFeedback(screen);
        BczWebActivity activity = opened(BczWebActivity.class);
        WebView webView = webView(activity);

        shadowOf(webView).setCanGoBack(true);
        // A full key press sends both down and up: with history available, back calls goBack once
        // and the activity stays open; without history, it finishes.
        pressBack(activity);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadowOf(webView).setCanGoBack(false);
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void aPageOnTheServersBlacklistIsRefused() {
        // Blocking on the fetch makes sure the fetched list is in place before any page opens.
        UrlBlacklistChecker.fetchBlacklist(screen).toBlocking().single();

        MallActivity.start(screen, (User) null, "http://hijack.example/a");
        BczWebActivity activity = opened(MallActivity.class);
        assertNull(loaded(activity));
        // a link on a page: followed unless its host (or host:port) or its scheme is refused
        WebView webView = webView(activity);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://ads.example:8080/b"));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "intent://open#Intent;end"));
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://ads.example/b"));

        // the built-in hosts only stand until a list is fetched
        MallActivity.start(screen, (User) null, "http://www.tjqonline.cn/");
        assertEquals("http://www.tjqonline.cn/", loaded(opened(MallActivity.class)));
    }
}
