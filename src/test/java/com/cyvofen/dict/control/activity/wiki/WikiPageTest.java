/*
 * Tests LookupWikiFragment inside WikiHostActivity, taking words from DictLookup and wiki rows and
 * media from the server started by BackendStandIn. Setup runs MainScreenTest.started(), points
 * DbInitializer's data addresses and MediaUrls' resource addresses at that server, and builds the
 * host. show() adds a page and polls until its adapter fills or the empty text shows, and dialog()
 * waits for a tagged fragment. texts() and find() walk the view tree to read or locate TextViews
 * for the assertions. Databases are closed after each test.
 */
package com.cyvofen.dict.control.activity.wiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.dict.R;
import com.cyvofen.dict.control.activity.lookup.MainScreenTest;
import com.cyvofen.dict.control.activity.SimilarTopicFragment;
import com.cyvofen.dict.control.database.DatabaseManager;
import com.cyvofen.dict.control.database.lookup.DictLookup;
import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.control.media.MediaUrls;
import com.cyvofen.dict.model.Dict;
import com.cyvofen.dict.model.DnsInfo;
import com.cyvofen.dict.model.ExtendedWordInfo;
import com.cyvofen.dict.view.WordPopupView;
import com.cyvofen.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Collections;

/** The wiki page of a word, hosted in a small activity, with its data from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class WikiPageTest {
    /**
     * Built anew in each setup, and every page and dialog in a test is added to its fragment
     * manager.
     */
    private WikiHostActivity host;

    @Before
    public void pointAtStandIn() throws Exception {
        MainScreenTest.started();
        String standIn = BackendStandIn.start().url();
        DnsInfo dns = new DnsInfo();
        dns.dataDns = Collections.singletonList(standIn);
        DbInitializer.updateDns(dns);
        // Media URLs use the same server, so the audio address the moon test registers matches the
        // one the app plays.
        MediaUrls.setResDns(Collections.singletonList(standIn));
        host = Robolectric.buildActivity(WikiHostActivity.class).setup().get();
    }

    @After
    public void closeDatabases() {
        DatabaseManager.getInstance().closeAll();
    }

    /** Runs the main looper, letting the loaders' threads work, until done says so (at most 5 s). */
    private static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Up to 100 rounds, each 50 ms of real sleep plus 500 ms of looper time, so about 5 s real
        // but up to 50 s of simulated clock. It stops early once done is true and never fails on
        // timeout, leaving that to the caller's assertions. The final 1 s idle runs work posted
        // after the condition became true.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private LookupWikiFragment show(Dict dict, final int rows) throws Exception {
        final LookupWikiFragment page = LookupWikiFragment.newInstance(dict);
        host.getSupportFragmentManager().beginTransaction().add(WikiHostActivity.CONTAINER, page).commitNow();
        // rows is a count to exceed: show(..., 7) waits for at least 8 items. The visible empty
        // text ends the wait when the server returns nothing.
        idleUntil(() -> page.binding.wikiList.getAdapter().getItemCount() > rows
                || page.binding.emptyText.getVisibility() == View.VISIBLE);
        return page;
    }

    private Fragment dialog(final String tag) throws Exception {
        // If the tag never appears within idleUntil's bound, null is returned and the caller fails
        // on it.
        idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The texts of the TextViews under view, each followed by a space. */
    static String texts(View view) {
        // Depth-first, so text follows child order. For a group holding TextViews "a" and "b" the
        // result is "a b ".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text; partial matches
     * don't count, and null means none was found.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void topicWordShowsItsServerRowsAndComparesWithAnAntonym() throws Exception {
        LookupWikiFragment page = show(DictLookup.search(0, "cat", 1).get(0), 7);

        WikiAdapter adapter = (WikiAdapter) page.binding.wikiList.getAdapter();
        StringBuilder sections = new StringBuilder();
        // The last adapter item is left out. In the unknown-topic test that single item is all the
        // adapter holds.
        for (int i = 0; i < adapter.getItemCount() - 1; i++) {
            sections.append(adapter.getSectionName(i)).append(' ');
        }
        // the video row is there because the media is asked for with (bookId, topicId); cat has no root or pictogram row
        assertEquals("null 例句 短语 单词视频 近义词 反义词 英文释义 ", sections.toString());
        String shown = texts(page.binding.wikiList);
        assertTrue(shown, shown.contains("n. 猫") && shown.contains("The cat sat on the mat.") && shown.contains("rain cats and dogs")
                && shown.contains("kitty") && shown.contains("cat = a small furry animal kept as a pet"));

        // a tapped word of the sentence opens its popup
        TextView sentence = find(page.binding.wikiList, "The cat sat on the mat.");
        Spanned text = (Spanned) sentence.getText();
        // In "The cat sat on the mat." index 8 is the s of "sat", so the span found there is that
        // word's.
        text.getSpans(8, 9, ClickableSpan.class)[0].onClick(sentence);
        // The popup is the latest PopupWindow recorded by the shadow application.
        WordPopupView popup = (WordPopupView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("sat 暂时没有收录该单词 ", texts(popup));

        find(page.binding.wikiList, "dog").performClick();
        Fragment compare = dialog(WikiCompareFragment.TAG);
        assertEquals("关闭 cat kæt n. 猫 The cat sat on the mat. dog dɒɡ n. 狗 The dog barked. ", texts(compare.getView()));
        // The comparison dialog must be wider than three quarters of the screen width in pixels,
        // under the w411dp configuration.
        assertTrue(compare.getView().getWidth() > compare.getView().getResources().getDisplayMetrics().widthPixels * 3 / 4);
    }

    @Test
    public void wordWithRootAndPictogramShowsThemAndPlaysItsAudio() throws Exception {
        // The played data source must equal this exact address under the server's /audio path.
        String audio = BackendStandIn.start().url() + "/audio/1011.wav";
        // A clip of a minute: the animation frames that idle() runs move the clock on, and a short
        // clip could finish before the state is read.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // A one-element array lets the create listener's lambda hand out the shadow of the player
        // made later.
        final ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        LookupWikiFragment page = show(DictLookup.search(0, "moon", 1).get(0), 7);

        WikiAdapter adapter = (WikiAdapter) page.binding.wikiList.getAdapter();
        String sections = "";
        for (int i = 0; i < adapter.getItemCount() - 1; i++) {
            sections += adapter.getSectionName(i) + " ";
        }
        // These three names must appear together and in this order.
        assertTrue(sections, sections.contains("词根 英文释义 单词象形"));
        assertTrue(texts(page.binding.wikiList).contains("mon-/men- (month, measure)"));

        // findViewById returns the first topic_play view in the list.
        page.binding.wikiList.findViewById(R.id.topic_play).performClick();
        // Runs the posted work of the click so the player has its source set and has started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource(audio), player[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
    }

    @Test
    public void similarWordOpensBothTopicsAndAnUnknownSynonymStillCompares() throws Exception {
        // apple waits for more rows than cat and moon: more than 8 items.
        LookupWikiFragment page = show(DictLookup.search(0, "apple", 1).get(0), 8);

        find(page.binding.wikiList, "apply").performClick();
        String similar = texts(dialog(SimilarTopicFragment.TAG).getView());
        assertTrue(similar, similar.contains("apple") && similar.contains("An apple a day keeps the doctor away.")
                && similar.contains("apply") && similar.contains("I will apply for the job."));

        // Clicking a synonym must still open the comparison dialog with the clicked word in it.
        find(page.binding.wikiList, "fruit").performClick();
        assertTrue(texts(dialog(WikiCompareFragment.TAG).getView()).contains("fruit"));
    }

    @Test
    public void topicTheServerDoesNotKnowShowsTheRetryFooter() throws Exception {
        Dict unknown = new Dict();
        unknown.word = "zzzq";
        unknown.bookId = 1;
        unknown.topicId = 9999;
        // With rows of 1 and only a single item ever present, the wait ends on the empty text.
        LookupWikiFragment page = show(unknown, 1);

        assertEquals(View.VISIBLE, page.binding.emptyText.getVisibility());
        assertEquals(1, page.binding.wikiList.getAdapter().getItemCount());
    }

    @Test
    public void wordWithoutTopicOrSentencesStillGetsItsPhraseAndSynonymRows() {
        // Built without a host or looper: updateWordInfo fills the sections directly, so no idling
        // is needed.
        WikiAdapter adapter = new WikiAdapter(LookupWikiFragment.newInstance(new Dict()));
        ExtendedWordInfo info = new ExtendedWordInfo();
        info.word = "fine";
        info.phrases = Collections.singletonList(new ExtendedWordInfo.Phrase());
        info.synonyms = Collections.singletonList("good");
        adapter.updateWordInfo(info);

        // Section 0 is named null in every case shown. Then only phrases and synonyms follow,
        // since info has no sentences.
        assertEquals("null 短语 近义词 ", adapter.getSectionName(0) + " " + adapter.getSectionName(1) + " " + adapter.getSectionName(2) + " ");
    }
}
