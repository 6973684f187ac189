/*
 * Starts the wiki screens directly from intents: WikiActivity for one word, CompareWordActivity
 * for several words in tabs, and the lookup action that QuickWikiActivity receives and passes on
 * to LookupWordActivity. Before each test the data and media hosts are pointed at a newly started
 * BackendStandIn, so pages load their rows from it. word() takes Dict values from the bundled
 * dictionary to pass as extras. The compare test also calls the app bar's nested-scroll behavior
 * directly to check how it treats sideways drags.
 */
package com.cyvofen.dict.control.activity.wiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;

import com.cyvofen.dict.R;
import com.cyvofen.dict.control.activity.lookup.MainScreenTest;
import com.cyvofen.dict.control.activity.lookup.LookupWordActivity;
import com.cyvofen.dict.control.activity.wiki.more.CompareWordActivity;
import com.cyvofen.dict.control.database.DatabaseManager;
import com.cyvofen.dict.control.database.lookup.DictLookup;
import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.control.media.MediaUrls;
import com.cyvofen.dict.model.Dict;
import com.cyvofen.dict.model.DnsInfo;
import com.cyvofen.standin.BackendStandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The wiki screens started on their own: one word, words in tabs, a lookup from another app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class StandAloneWikiTest {

    @Before
    public void pointAtStandIn() throws Exception {
        MainScreenTest.started();
        // The one URL becomes both the data DNS list and the resource DNS list, so all data and
        // media requests in a test go to it.
        String standIn = BackendStandIn.start().url();
        DnsInfo dns = new DnsInfo();
        dns.dataDns = Collections.singletonList(standIn);
        DbInitializer.updateDns(dns);
        MediaUrls.setResDns(Collections.singletonList(standIn));
    }

    @After
    public void closeDatabases() {
        DatabaseManager.getInstance().closeAll();
    }

    private static Dict word(String word) {
        // Takes the first search hit; a word missing from the bundled dictionary makes get(0)
        // throw.
        return DictLookup.search(0, word, 1).get(0);
    }

    @Test
    public void wikiActivityShowsTheGivenWordsPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WikiActivity.class)
                .putExtra("title", "单词").putExtra("dict", word("cat"));
        WikiActivity activity = Robolectric.buildActivity(WikiActivity.class, intent).setup().get();
        // The page is found by R.id.d7, the container the activity's fragment is in.
        LookupWikiFragment page = (LookupWikiFragment) activity.getSupportFragmentManager().findFragmentById(R.id.d7);
        // Pumps until the list has at least three items or about 5 s have passed. A timeout is not
        // asserted here; the assertions below fail instead.
        for (int i = 0; i < 100 && page.binding.wikiList.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }

        assertEquals("cat", page.dict.word);
        // Reads the whole window, so the title extra is checked along with the page rows.
        String shown = WikiPageTest.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("单词") && shown.contains("n. 猫") && shown.contains("The cat sat on the mat."));
    }

    @Test
    public void compareWordActivityShowsOneTabPerWordOpensTheSecondAndScrollsOnlyVertically() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompareWordActivity.class)
                .putExtra("title", "对比")
                .putParcelableArrayListExtra("word_list", new ArrayList<>(Arrays.asList(word("cat"), word("dog"), word("egg"))));
        CompareWordActivity activity = Robolectric.buildActivity(CompareWordActivity.class, intent).setup().get();

        TabLayout tabs = activity.findViewById(R.id.compare_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("cat dog egg", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        ViewPager pager = activity.findViewById(R.id.compare_pager);
        // The pager opens on item 1, the second of three tabs, so the shown page must be dog's.
        assertEquals(1, pager.getCurrentItem());
        // The item for the current position is cast to LookupWikiFragment to read which word it
        // shows.
        Object shown = pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        assertEquals("dog", ((LookupWikiFragment) shown).dict.word);

        // the app bar follows a vertical drag, not one that moves sideways past the touch slop
        AppBarLayout bar = activity.findViewById(R.id.compare_app_bar);
        CoordinatorLayout coordinator = (CoordinatorLayout) bar.getParent();
        // The behavior under test is the one attached through the bar's CoordinatorLayout layout
        // params.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) bar.getLayoutParams()).getBehavior();
        int[] consumed = new int[2];
        // dx 100 against dy 20 is a mostly sideways drag. consumed[1] staying 0 shows the bar took
        // none of the vertical 20.
        behavior.onNestedPreScroll(coordinator, bar, pager, 100, 20, consumed, ViewCompat.TYPE_TOUCH);
        assertEquals(0, consumed[1]);
        // Reuses consumed, whose second slot is still 0. A pure vertical drag of 20 must now be
        // fully consumed by the bar.
        behavior.onNestedPreScroll(coordinator, bar, pager, 0, 20, consumed, ViewCompat.TYPE_TOUCH);
        assertEquals(20, consumed[1]);
    }

    @Test
    public void lookupIntentReachesTheMainScreen() {
        Intent lookup = new Intent("com.cyvofen.dict.lookup", Uri.parse("cyvofen://lookup?word=apple"));
        // The manifest must route this action and URI to QuickWikiActivity.
        assertEquals(QuickWikiActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(lookup, 0).activityInfo.name);

        Robolectric.buildActivity(QuickWikiActivity.class, lookup).setup();
        // QuickWikiActivity passes the lookup on by starting the main screen, so that started
        // intent is rebuilt below.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LookupWordActivity.class.getName(), main.getComponent().getClassName());
        LookupWordActivity screen = Robolectric.buildActivity(LookupWordActivity.class, main).setup().get();
        // Lets the main screen's queued work add the wiki page before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        LookupWikiFragment page = (LookupWikiFragment) screen.getSupportFragmentManager().findFragmentByTag("wiki");
        assertEquals("apple", page.dict.word);

    }
}
