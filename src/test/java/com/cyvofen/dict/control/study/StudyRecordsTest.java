/*
 * Tests for the study database that the app start opens: lookup history through HistoryDictManager
 * and collected words through CollectWordManager. Words are identified by topicId in the history
 * and by packed book and topic ids in the collection. Databases are closed after each test.
 */
package com.cyvofen.dict.control.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvofen.dict.control.activity.lookup.MainScreenTest;
import com.cyvofen.dict.control.database.DatabaseManager;
import com.cyvofen.dict.control.study.records.CollectWordManager;
import com.cyvofen.dict.control.study.records.HistoryDictManager;
import com.cyvofen.dict.model.Dict;
import com.cyvofen.dict.model.LongPacker;
import com.cyvofen.dict.model.db.study.CollectWord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The study database the start (DataInitializer.checkIn) opens: lookup history and collected words. */
@RunWith(RobolectricTestRunner.class)
public class StudyRecordsTest {

    @Before
    public void start() throws Exception {
        MainScreenTest.started();
    }

    @After
    public void closeDatabases() {
        DatabaseManager.getInstance().closeAll();
    }

    private static Dict dict(String word, int topicId) {
        Dict dict = new Dict();
        dict.word = word;
        dict.topicId = topicId;
        // The meaning is derived from the topic id, so the test can check that the meaning
        // survives being stored.
        dict.meanCn = "m" + topicId;
        return dict;
    }

    @Test
    public void historyKeepsTheNewestTenLookups() {
        // Twelve lookups (w1 to w12) leave the newest ten, so w12 comes first and w3 last, while
        // w1 and w2 are dropped.
        for (int i = 1; i <= 12; i++) {
            HistoryDictManager.recordHistory(dict("w" + i, i));
        }
        List<Dict> history = HistoryDictManager.getHistory();
        assertEquals(10, history.size());
        assertEquals("w12", history.get(0).word);
        assertEquals("m12", history.get(0).meanCn);
        assertEquals("w3", history.get(9).word);

        // looking a word up again moves it to the front instead of adding it twice
        HistoryDictManager.recordHistory(dict("w5", 5));
        history = HistoryDictManager.getHistory();
        assertEquals("w5", history.get(0).word);
        int count = 0;
        for (Dict d : history) {
            count += d.word.equals("w5") ? 1 : 0;
        }
        assertEquals(1, count);

        HistoryDictManager.clearHistory();
        assertTrue(HistoryDictManager.getHistory().isEmpty());
    }

    @Test
    public void collectedWordsAreStoredAndListed() {
        CollectWordManager.addWords(Arrays.asList(
                new CollectWord(LongPacker.pack(1, 1001), 1000L, 0),
                new CollectWord(LongPacker.pack(1, 1005), 2000L, 1)));
        // This is the same packed id as an earlier row. The result still has 2 rows, so the row is
        // replaced rather than duplicated, and it now carries createAt 3000.
        CollectWordManager.addWord(new CollectWord(LongPacker.pack(1, 1001), 3000L, 2));

        List<CollectWord> words = CollectWordManager.getCollectedWords();
        CollectWord.sortWords(words, true);
        assertEquals(2, words.size());
        // After sortWords(words, true), the 1001 row comes first. getWordIndex and getBookIndex
        // return the two parts that pack(1, 1001) combined.
        assertEquals(1001, words.get(0).getWordIndex());
        assertEquals(3000L, words.get(0).createAt);
        assertEquals(1, words.get(0).getBookIndex());

        // Removal takes the packed id, not the bare topic id.
        CollectWordManager.removeWord(LongPacker.pack(1, 1001));
        assertEquals(1, CollectWordManager.getCollectedWords().size());
        CollectWordManager.clearWords();
        assertTrue(CollectWordManager.getCollectedWords().isEmpty());
    }
}
