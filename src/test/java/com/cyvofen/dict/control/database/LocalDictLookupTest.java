/*
 * Robolectric tests for DictLookup.search on the shipped dictionary, with the app started first.
 * The arguments are 0, a word prefix and a result limit. Results are ordered by frequency,
 * matching ignores case ("Water"), and a prefix with no matches gives null rather than an empty
 * list. When the limit would cut off an exact match, that match is still kept.
 */
package com.cyvofen.dict.control.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyvofen.dict.control.activity.lookup.MainScreenTest;
import com.cyvofen.dict.control.database.lookup.DictLookup;
import com.cyvofen.dict.model.Dict;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The app has started (DataInitializer.checkIn); the dictionary comes from the shipped res/raw/a. */
@RunWith(RobolectricTestRunner.class)
public class LocalDictLookupTest {

    @Before
    public void start() throws Exception {
        MainScreenTest.started();
    }

    @After
    public void closeDatabases() {
        DatabaseManager.getInstance().closeAll();
    }

    @Test
    public void findsWordsByPrefixWithMeaningsAndTopicIds() {
        List<Dict> dicts = DictLookup.search(0, "app", 10);

        // most frequent first: apple 120, application 100, apply 80, app 30
        assertEquals(4, dicts.size());
        assertEquals("apple", dicts.get(0).word);
        assertEquals("n. 苹果", dicts.get(0).meanCn);
        assertEquals(1001, dicts.get(0).topicId);
        assertEquals(1, dicts.get(0).bookId);
        assertEquals("application", dicts.get(1).word);
        assertEquals(1003, dicts.get(1).topicId);

        Dict water = DictLookup.search(0, "Water", 5).get(0);
        assertEquals("n. 水", water.meanCn);
        assertEquals(1014, water.topicId);
        assertNull(DictLookup.search(0, "xyz", 5));
    }

    @Test
    public void exactWordIsKeptWhenTheLimitWouldCutIt() {
        // Sorted by frequency, "app" (30) would come last. With a limit of 2, the exact word is
        // moved to the front and takes one slot, so only "apple" follows it, and "application" and
        // "apply" drop out.
        List<Dict> dicts = DictLookup.search(0, "app", 2);

        assertEquals(2, dicts.size());
        assertEquals("app", dicts.get(0).word);
        assertEquals(1009, dicts.get(0).topicId);
        assertEquals("apple", dicts.get(1).word);
    }
}
