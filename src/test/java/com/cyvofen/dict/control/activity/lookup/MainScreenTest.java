/*
 * Runs the app's start and its main lookup screen against a BackendStandIn server. It covers
 * LaunchActivity's check-in and its failure, a word handed in from another app, typed and server
 * searches, results that arrive while the screen is stopped, the feedback badge and each drawer
 * item. Tests wait through await, which polls a condition while idling the looper. The static
 * started() replays the start-up, so this and other test classes reach a checked-in state without
 * LaunchActivity. Hosts point at a freshly started server before each test, and the databases are
 * closed after it.
 */
package com.cyvofen.dict.control.activity.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvofen.client.business.widget.BczDialog;
import com.cyvofen.dict.R;
import com.cyvofen.dict.control.DataInitializer;
import com.cyvofen.dict.control.DictLookup;
import com.cyvofen.dict.control.FeatureFlags;
import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.control.activity.LaunchActivity;
import com.cyvofen.dict.control.activity.query.SuggestFragment;
import com.cyvofen.dict.control.activity.query.TranslateFragment;
import com.cyvofen.dict.control.database.DatabaseManager;
import com.cyvofen.dict.control.activity.wiki.LookupWikiFragment;
import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.model.Dict;
import com.cyvofen.dict.model.DnsInfo;
import com.cyvofen.dict.model.User;
import com.cyvofen.dict.view.navigation.LookupNavigationView;
import com.cyvofen.client.business.uniuser.UserInfo;
import com.cyvofen.standin.BackendStandIn;
import com.flipboard.bottomsheet.BottomSheetLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start and the main lookup screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Points both the data hosts and the assistant entry at one url through
     * DbInitializer.updateDns.
     */
    private static void hosts(String url) {
        DnsInfo dns = new DnsInfo();
        dns.dataDns = Collections.singletonList(url);
        dns.otherDns = Collections.singletonMap("assistant", Collections.singletonList(url));
        DbInitializer.updateDns(dns);
    }

    /** Runs the main looper until the condition holds (the io work posts back to it). */
    private static void await(Callable<Boolean> condition) throws Exception {
        // Polls up to 250 times with 20 ms sleeps, about 5 s, then asserts the condition once
        // more, so a timeout fails instead of passing quietly.
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    /** The start as LaunchActivity runs it (DataInitializer.checkIn on the stand-in), for what comes after it. */
    public static void started() throws Exception {
        hosts(BackendStandIn.start().url());
        // toBlocking().single() waits for the check-in to finish and rethrows its error, so a
        // failed start fails the calling test.
        DataInitializer.checkIn(RuntimeEnvironment.getApplication()).toBlocking().single();
        // The first test shows LaunchActivity setting this flag itself. Without it here,
        // SettingActivity, for one, sends the user back to the start.
        UserSession.getInstance().setCheckedIn(true);
    }

    @Before
    public void setUp() throws Exception {
        hosts(BackendStandIn.start().url());
    }

    @After
    public void closeDatabases() {
        // Closes what DatabaseManager opened, so the next test starts with none open.
        DatabaseManager.getInstance().closeAll();
    }

    private LookupWordActivity mainScreen() throws Exception {
        started();
        // The order is check-in, then the feature registry, then building the screen, matching
        // what runs before the main screen on a real start.
        FeatureFlags.FeatureRegistry.onAppStarted();
        return Robolectric.buildActivity(LookupWordActivity.class).setup().get();
    }

    private static Fragment current(LookupWordActivity a, String tag) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment counts only if it is added and not hidden; one that is kept in the manager
        // but hidden gives null.
        return f != null && f.isAdded() && !f.isHidden() ? f : null;
    }

    private static List<String> listed(LookupWordActivity a) {
        List<String> words = new ArrayList<>();
        ListView list = (ListView) a.findViewById(R.id.lookup_result_list);
        // A missing list yields no words, and items that are not Dict are skipped.
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Dict) {
                words.add(((Dict) item).word);
            }
        }
        return words;
    }

    @Test
    public void startRunsTheInitAndOpensTheMainScreen() throws Exception {
        // Clearing the flag first means the later assert shows that the launch itself set it.
        UserSession.getInstance().setCheckedIn(false);
        Activity launch = Robolectric.buildActivity(LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        await(() -> launch.isFinishing());
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(LookupWordActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserSession.getInstance().isCheckedIn());

        LookupWordActivity main = Robolectric.buildActivity(LookupWordActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.gl).isShown());
    }

    @Test
    public void initFailureShowsTheToastAndCloses() throws Exception {
        // the app's base database can't be opened: a folder stands where its file goes
        java.io.File base = RuntimeEnvironment.getApplication().getDatabasePath("base");
        // Any file is deleted first, and a folder is made at the same path so the database can't
        // be opened there. mkdirs must succeed, or the test would not set up the failure at all.
        base.delete();
        assertTrue(base.mkdirs());
        UserSession.getInstance().setCheckedIn(false);
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        await(() -> launch.isFinishing());
        assertEquals("初始化失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    private static Intent lookup(String word) {
        return new Intent("com.cyvofen.dict.lookup", Uri.parse("cyvofen://lookup?word=" + word));
    }

    private static String wikiWord(LookupWordActivity a) {
        Fragment wiki = current(a, "wiki");
        // The wiki page's word is read back from its "word" argument; null means no wiki page is
        // visible.
        return wiki == null ? null : ((Dict) wiki.getArguments().getParcelable("word")).word;
    }

    @Test
    public void aWordFromAnotherAppSurvivesTheInitAndAStoppedScreen() throws Exception {
        UserSession.getInstance().setCheckedIn(false);
        // The word arrives in a "data" extra before check-in. The screen hands off to
        // LaunchActivity, and the launch must carry the word on to the new main screen, which then
        // opens cat.
        Activity early = Robolectric.buildActivity(LookupWordActivity.class,
                new Intent().putExtra("data", lookup("cat"))).setup().get();
        Intent toLaunch = shadowOf(early).getNextStartedActivity();
        Activity launch = Robolectric.buildActivity(LaunchActivity.class, toLaunch).setup().get();
        await(() -> launch.isFinishing());
        ActivityController<LookupWordActivity> main = Robolectric.buildActivity(LookupWordActivity.class,
                shadowOf(launch).getNextStartedActivity()).setup();
        await(() -> "cat".equals(wikiWord(main.get())));

        // The state is saved and the screen stopped, then the next word is delivered, so a new
        // intent arriving before restart must not be lost.
        main.pause().saveInstanceState(new Bundle()).stop();
        main.newIntent(lookup("dog"));
        main.restart().start().resume();
        await(() -> "dog".equals(wikiWord(main.get())));
    }

    @Test
    public void typingListsTheDictionaryWordsAndAnEmptyQueryTheHistory() throws Exception {
        LookupWordActivity a = mainScreen();
        EditText box = (EditText) a.findViewById(R.id.gl);
        box.setText("ban");
        // Only the text changes here, with no search action, and the list must come to hold
        // banana.
        await(() -> listed(a).contains("banana"));

        Dict cat = new Dict();
        cat.word = "cat";
        // After cat is saved through DictLookup, clearing the box must list exactly one word, cat.
        DictLookup.saveDict(cat).toBlocking().single();
        box.setText("");
        await(() -> listed(a).equals(Collections.singletonList("cat")));
    }

    @Test
    public void serverSearchOpensTheWordSuggestionsTranslationOrNotFoundHint() throws Exception {
        LookupWordActivity a = mainScreen();
        EditText box = (EditText) a.findViewById(R.id.gl);

        // The server answer picks the view. A partial word opens the fragment tagged word, and a
        // phrase opens the one tagged translate. An unknown phrase shows view gu with string am,
        // and a full word opens the wiki page.
        box.setText("appl");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> current(a, "word") instanceof SuggestFragment);

        box.setText("apple pie");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> current(a, "translate") instanceof TranslateFragment);
        assertEquals("苹果派", ((TextView) a.findViewById(R.id.translate_result)).getText().toString());

        box.setText("zzzq qq");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> a.findViewById(R.id.gu).isShown());
        assertEquals(a.getString(R.string.am), ((TextView) a.findViewById(R.id.gu)).getText().toString());

        box.setText("apple");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> current(a, "wiki") instanceof LookupWikiFragment);
    }

    @Test
    public void aServerResultThatComesWhileTheScreenIsStoppedShowsOnReturn() throws Exception {
        ActivityController<LookupWordActivity> main = Robolectric.buildActivity(LookupWordActivity.class);
        started();
        FeatureFlags.FeatureRegistry.onAppStarted();
        LookupWordActivity a = main.setup().get();
        EditText box = (EditText) a.findViewById(R.id.gl);
        // Each pair is a query and the fragment tag it should open. The screen stops right after
        // the search, so the answer lands while it is not started.
        for (String[] search : new String[][] {{"appl", "word"}, {"apple pie", "translate"}}) {
            box.setText(search[0]);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            main.pause().saveInstanceState(new Bundle()).stop();
            // Waits until view gw is GONE before the extra idling below.
            await(() -> a.findViewById(R.id.gw).getVisibility() == View.GONE);
            for (int i = 0; i < 10; i++) { // the suggestions come a step after the search ends
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // After restart the tagged fragment must appear, so a result delivered while stopped
            // is kept and shown on return.
            main.restart().start().resume();
            await(() -> current(a, search[1]) != null);
        }
        // The translation text shows that the second result was really rendered, not only that its
        // fragment was added.
        assertEquals("苹果派", ((TextView) a.findViewById(R.id.translate_result)).getText().toString());
    }

    private static void clickItem(LookupWordActivity a, String title) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the drawer drops clicks within 1 s
        RecyclerView items = (RecyclerView) a.findViewById(R.id.gg);
        // Measuring and laying out at 800 by 2000 creates the rows. The row whose label bo matches
        // the title exactly is clicked, and an unknown title fails the test.
        items.measure(0, 0);
        items.layout(0, 0, 800, 2000);
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView label = (TextView) items.getChildAt(i).findViewById(R.id.bo);
            if (label != null && title.contentEquals(label.getText())) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no drawer item " + title);
    }

    private static String started(Activity a) {
        // getNextStartedActivity takes the intent off the queue, so each check sees only what the
        // latest click started.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aNewFeedbackReplyPutsTheRedDotOnTheDrawer() throws Exception {
        // The ANDROID_ID set here matches the text added to the server's uploads, and the drawer
        // must then count exactly one unread item.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-9");
        BackendStandIn.start().uploads.add("reply to device-9");
        final LookupNavigationView drawer = (LookupNavigationView) mainScreen().findViewById(R.id.gf);
        await(() -> drawer.getUnreadCount() == 1);
    }

    @Test
    public void eachDrawerItemOpensItsScreen() throws Exception {
        LookupWordActivity a = mainScreen();
        // Takes off anything onCreate started, so the first check reads the first click's own
        // start.
        shadowOf(a).getNextStartedActivity(); // whatever onCreate started

        clickItem(a, "收藏单词");
        assertTrue(started(a).endsWith(".CollectWordListActivity"));
        clickItem(a, "我的词汇量");
        assertTrue(started(a).endsWith(".VocabTestActivity"));
        clickItem(a, "意见反馈");
        assertTrue(started(a).endsWith(".BczWebActivity"));
        clickItem(a, "设置");
        assertTrue(started(a).endsWith(".SettingActivity"));
        clickItem(a, "推荐词典给小伙伴");
        // This item opens the sheet in view ct rather than starting an activity.
        assertTrue(((BottomSheetLayout) a.findViewById(R.id.ct)).isSheetShowing());

        a.findViewById(R.id.eo).performClick();
        assertTrue(started(a).endsWith(".AuthActivity"));

        UserInfo info = new UserInfo();
        info.userId = 7;
        info.token = "t7";
        // With a user set, clicking er opens a dialog. Its second button clears the session user,
        // after which er is no longer shown.
        UserSession.getInstance().setUser(new User(info));
        a.findViewById(R.id.er).performClick();
        BczDialog dialog = (BczDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(BczDialog.BUTTON_ID_SECOND).performClick();
        await(() -> UserSession.getInstance().getUser() == null);
        assertFalse(a.findViewById(R.id.er).isShown());
    }
}
