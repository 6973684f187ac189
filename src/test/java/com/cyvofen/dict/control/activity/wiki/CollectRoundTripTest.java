/*
 * Runs collect and uncollect round trips on LookupWikiFragment and CollectWordListActivity. It
 * works against the CollectWordsService client that CollectWordCacheTest.resetStandIn() returns,
 * while signed in with a token and with an extra package installed. pageOf adds a page for a
 * looked-up word to WikiHostActivity and waits until its topic and favorite button are ready.
 * idleUntil polls a condition while pumping the main looper. One test logs out through the main
 * screen and checks that no collected words remain. The other collects a word, wipes the local
 * copies so the list must sync from the server, then uncollects the word from the list's detail
 * page.
 */
package com.cyvofen.dict.control.activity.wiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvofen.client.business.uniuser.UserInfo;
import com.cyvofen.collectwords.CollectWordsService;
import com.cyvofen.dict.R;
import com.cyvofen.client.business.widget.BczDialog;
import com.cyvofen.dict.control.UserSession;
import com.cyvofen.dict.control.activity.collect.CollectWordListActivity;
import com.cyvofen.dict.control.activity.lookup.LookupWordActivity;
import com.cyvofen.dict.control.collect.CollectWordCache;
import com.cyvofen.dict.control.collect.CollectWordCacheTest;
import com.cyvofen.dict.control.database.DatabaseManager;
import com.cyvofen.dict.control.database.cache.GlobalCache;
import com.cyvofen.dict.control.database.lookup.DictLookup;
import com.cyvofen.dict.control.study.records.CollectWordManager;
import com.cyvofen.dict.model.User;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Collecting on the wiki page, the collected-word list screen, uncollecting there; all through the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class CollectRoundTripTest {
    /**
     * Client returned by the reset; tests read the server-side word list through it after each
     * action.
     */
    private CollectWordsService.Client server;

    @Before
    public void signedInWithTheSisterApp() throws Exception {
        // Every test starts from the state resetStandIn gives, with this client as its view of the
        // server.
        server = CollectWordCacheTest.resetStandIn();
        UserInfo info = new UserInfo();
        info.token = "t1";
        UserSession.getInstance().setUser(new User(info));
        // Both a user with a token and the checked-in flag are set before any screen starts.
        UserSession.getInstance().setCheckedIn(true);
        PackageInfo sister = new PackageInfo();
        sister.packageName = "com.jiongji.andriod.card";
        // Installs the package in the shadow package manager, so a lookup of that package name
        // succeeds during the test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(sister);
    }

    @After
    public void closeDatabases() {
        DatabaseManager.getInstance().closeAll();
    }

    private static void idleUntil(Callable<Boolean> done) throws Exception {
        // At most 100 rounds. Each round sleeps 50 ms of real time for background threads, then
        // advances the main looper 500 ms, so waiting stops after about 5 s of wall time.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // The helper fails the test when the condition never held within the rounds.
        assertTrue(done.call());
    }

    private static LookupWikiFragment pageOf(WikiHostActivity host, String word) throws Exception {
        // Takes the first search result, so the word must be in the bundled dictionary or get(0)
        // throws.
        final LookupWikiFragment page = LookupWikiFragment.newInstance(DictLookup.search(0, word, 1).get(0));
        host.getSupportFragmentManager().beginTransaction().add(WikiHostActivity.CONTAINER, page).commitNow();
        // The favorite button is clicked only after topicRecord is set and the button is visible.
        idleUntil(() -> page.topicRecord != null && page.binding.favoriteButton.getVisibility() == View.VISIBLE);
        return page;
    }

    @Test
    public void aLogoutThroughTheDrawerLeavesTheGuestNoCollectedWords() throws Exception {
        WikiHostActivity host = Robolectric.buildActivity(WikiHostActivity.class).setup().get();
        final LookupWikiFragment page = pageOf(host, "book");
        page.binding.favoriteButton.performClick();
        // The button's selected state is what the test reads as collected.
        idleUntil(() -> page.binding.favoriteButton.isSelected());

        LookupWordActivity main = Robolectric.buildActivity(LookupWordActivity.class).setup().get();
        // R.id.er is clicked as the drawer's logout entry. The second button of the dialog it
        // opens confirms the logout.
        main.findViewById(R.id.er).performClick();
        ShadowDialog.getLatestDialog().findViewById(BczDialog.BUTTON_ID_SECOND).performClick();
        // The logout completes asynchronously, so the session's user is polled until it becomes
        // null.
        idleUntil(() -> UserSession.getInstance().getUser() == null);

        // A freshly built page for the same word must show it as not collected for the guest.
        assertFalse(pageOf(host, "book").binding.favoriteButton.isSelected());
        CollectWordListActivity screen = Robolectric.buildActivity(CollectWordListActivity.class).setup().get();
        // Gives the list screen two seconds of looper time to load before its adapter is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.collect_list)).getAdapter().getItemCount());
        assertTrue(CollectWordManager.getCollectedWords().isEmpty());
    }

    @Test
    public void aWordCollectedOnItsPageIsListedAfterAFreshSyncAndUncollectedThere() throws Exception {
        WikiHostActivity host = Robolectric.buildActivity(WikiHostActivity.class).setup().get();
        final LookupWikiFragment page = pageOf(host, "cat");
        page.binding.favoriteButton.performClick();
        idleUntil(() -> page.binding.favoriteButton.isSelected());
        // Only one word was collected, so entry 0 on the server is cat's.
        assertEquals(1006, server.getAllCollectWords().get(0).subType);

        // another start: nothing local, the list comes from the server
        CollectWordCache.getInstance().clear();
        // Together these four steps remove every local copy, so the list below can only be filled
        // from the server.
        CollectWordCache.getInstance().setRemoteVersion(0);
        GlobalCache.remove("user");
        CollectWordManager.clearWords();
        CollectWordListActivity screen = Robolectric.buildActivity(CollectWordListActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.collect_list);
        // Waits for exactly one row, cat, to be bound.
        idleUntil(() -> list.getChildCount() == 1);
        // texts appends a space after each TextView. An empty first TextView followed by "cat" and
        // "n. 猫" therefore gives " cat n. 猫 ".
        assertEquals(" cat n. 猫 ", WikiPageTest.texts(list));

        // its page opens in the list's place, where it is uncollected
        list.getChildAt(0).performClick();
        // Runs the transaction the click queued, so the detail fragment can be found by its tag.
        screen.getSupportFragmentManager().executePendingTransactions();
        final LookupWikiFragment listed = (LookupWikiFragment) screen.getSupportFragmentManager().findFragmentByTag("LookupWikiListFragment");
        // binding stays null until the fragment's view exists, so it is checked before the button.
        idleUntil(() -> listed.binding != null && listed.binding.favoriteButton.isSelected());
        listed.binding.favoriteButton.performClick();
        idleUntil(() -> !listed.binding.favoriteButton.isSelected());
        // Back leaves the detail page, and the list must then drop the uncollected word.
        screen.onBackPressed();
        idleUntil(() -> list.getAdapter().getItemCount() == 0);
        // The removal must reach both the server and the local manager.
        assertTrue(server.getAllCollectWords().isEmpty());
        assertTrue(CollectWordManager.getCollectedWords().isEmpty());
    }
}
