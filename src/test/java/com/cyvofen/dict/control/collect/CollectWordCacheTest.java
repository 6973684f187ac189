package com.cyvofen.dict.control.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyvofen.collectwords.CollectWord;
import com.cyvofen.collectwords.CollectWordsService;
import com.cyvofen.dict.control.activity.lookup.MainScreenTest;
import com.cyvofen.dict.control.database.DatabaseManager;
import com.cyvofen.dict.control.database.cache.GlobalCache;
import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.control.media.MediaUrls;
import com.cyvofen.dict.control.database2.RpcHeaders;
import com.cyvofen.dict.control.database2.RpcRequest;
import com.cyvofen.dict.control.study.records.CollectWordManager;
import com.cyvofen.dict.model.DnsInfo;
import com.cyvofen.dict.model.LongPacker;
import com.cyvofen.standin.BackendStandIn;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.observers.TestSubscriber;

/** Collected words kept in CollectWordCache and the study table, synced with the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CollectWordCacheTest {
    /**
     * This is a singleton shared by every test in the JVM, which is why resetStandIn clears it and
     * resets its remote version.
     */
    private final CollectWordCache cache = CollectWordCache.getInstance();
    /** The stand-in as another device of the same user sees it. */
    private CollectWordsService.Client server;

    /** Waits for a stream that delivers on the main thread. */
    public static <T> T await(Observable<T> observable) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        // The loop runs at most 500 rounds, each one draining the main looper and then waiting 10
        // ms for completion or an error. A stream that never ends therefore fails after about five
        // seconds.
        for (int i = 0; i < 500 && subscriber.getCompletions() == 0 && subscriber.getOnErrorEvents().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            subscriber.awaitTerminalEvent(10, TimeUnit.MILLISECONDS);
        }
        subscriber.assertNoErrors();
        List<T> values = subscriber.getOnNextEvents();
        // Only the last value is returned, so the stream must emit at least one value. If it emits
        // none, get(-1) throws IndexOutOfBoundsException.
        return values.get(values.size() - 1);
    }

    public static CollectWordsService.Client resetStandIn() throws Exception {
        MainScreenTest.started();
        DnsInfo dns = new DnsInfo();
        dns.dataDns = Arrays.asList(BackendStandIn.start().url());
        dns.otherDns = Collections.singletonMap("learn", dns.dataDns);
        MediaUrls.setResDns(dns.dataDns);
        DbInitializer.updateDns(dns);
        // Removing the "user" group also drops user.collect_words_version, so the next sync cannot
        // match an old version.
        GlobalCache.remove("user");
        CollectWordCache.getInstance().clear();
        CollectWordCache.getInstance().setRemoteVersion(0);
        DbInitializer.getInstance().put(RpcHeaders.ACCESS_TOKEN, "t1"); // the user whose words the tests collect
        CollectWordsService.Client server = new RpcRequest<CollectWordsService.Client>("/rpc/user_study").build();
        // Deletes whatever the server currently lists for this token, so every test starts with an
        // empty server list.
        server.deleteCollectWords(server.getAllCollectWords(), 1);
        return server;
    }

    private static CollectWord word(int topicId) {
        CollectWord word = new CollectWord();
        word.type = BackendStandIn.BOOK_ID;
        word.subType = topicId;
        return word;
    }

    @Before
    public void setUp() throws Exception {
        server = resetStandIn();
    }

    @After
    public void closeDatabases() {
        DatabaseManager.getInstance().closeAll();
    }

    @Test
    public void collectAndUncollectChangeTheServerAndTheTableOrNeither() throws Exception {
        // pack(1, 1001) combines book 1 and topic 1001 into one long, and the returned 0 is the
        // success code. Uncollecting, in contrast, takes the bare topic id 1001.
        assertEquals(0, (int) await(cache.collectWordAsync(LongPacker.pack(1, 1001))));
        assertEquals(1001, server.getAllCollectWords().get(0).subType);
        assertEquals(LongPacker.pack(1, 1001), CollectWordManager.getCollectedWords().get(0).universeTopicId);

        assertEquals(0, (int) await(cache.uncollectWordAsync(1001)));
        assertTrue(server.getAllCollectWords().isEmpty());
        assertTrue(CollectWordManager.getCollectedWords().isEmpty());
        assertFalse(cache.isCollected(1001));

        // an error code (the server does not know the word) is passed back and still updates the cache and table
        assertEquals(1, (int) await(cache.collectWordAsync(LongPacker.pack(1, 4242))));
        assertTrue(cache.isCollected(4242));
        assertEquals(LongPacker.pack(1, 4242), CollectWordManager.getCollectedWords().get(0).universeTopicId);
    }

    @Test
    public void syncFetchesOnlyWhenTheServerVersionDiffers() throws Exception {
        // The version 500 is sent with the change, and syncing stores it locally.
        server.addCollectWords(Collections.singletonList(word(1001)), 500);
        await(CollectWordCache.syncAllAsync());
        assertTrue(cache.isCollected(1001));
        assertEquals(500, GlobalCache.getLong("user.collect_words_version"));

        // same version: the table is read, so a row only the table has shows and no fetch happens
        CollectWordManager.addWord(new com.cyvofen.dict.model.db.study.CollectWord(LongPacker.pack(1, 1006), 1L, 0));
        cache.clear();
        await(CollectWordCache.syncAllAsync());
        assertTrue(cache.isCollected(1006));

        // another device changed the list: fetched, and the table now holds just the server's list
        server.addCollectWords(Collections.singletonList(word(1008)), 600);
        await(CollectWordCache.syncAllAsync());
        assertTrue(cache.isCollected(1008));
        assertFalse(cache.isCollected(1006));
        cache.clear();
        await(CollectWordCache.syncAllAsync());
        assertEquals(2, cache.getCollectedIds().size());
        assertFalse(cache.isCollected(1006));
    }
}
