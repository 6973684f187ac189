/*
 * Keeps two in-memory LRU caches, each keyed by a long from LongPacker.pack over a book id and a
 * topic id. One holds the list of similar words for a word, and the other holds topic records for
 * those similar words. The fetch methods call the words RPC on io and fill the caches, while the
 * getCached methods read without any network access. fetchTopic asks for every similar word in one
 * batch, so later topics of the same list come from the cache.
 */
package com.cyvofen.dict.control;

import android.util.LruCache;

import com.cyvofen.client.business.util.CollectionUtils;
import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.control.database2.RpcHeaders;
import com.cyvofen.dict.control.database2.RpcRequest;
import com.cyvofen.dict.model.LongPacker;
import com.cyvofen.dict.model.SimilarWord;
import com.cyvofen.dict.model.TopicRecord;
import com.cyvofen.search.rpc.AsyncClient;
import com.cyvofen.api.word.SimilarWordInfo;
import com.cyvofen.search.rpc.TopicResponse;
import com.cyvofen.search.rpc.WordSearchService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class SimilarWordCache {

    private static SimilarWordCache instance;

    /**
     * Created lazily on first use and shared by the static fetch methods, which write into its
     * caches directly.
     */
    public static SimilarWordCache getInstance() {
        if (null == instance) {
            synchronized (SimilarWordCache.class) {
                if (null == instance) {
                    instance = new SimilarWordCache();
                }
            }
        }
        return instance;
    }

    private LruCache<Long, TopicRecord> topicCache;
    private LruCache<Long, List<SimilarWord>> similarCache;

    private SimilarWordCache() {
        // With an int capacity and no sizeOf override, LruCache counts entries, so each cache
        // holds at most 100 items before it evicts the least recently used one.
        topicCache = new LruCache<>(100);
        similarCache = new LruCache<>(100);
    }

    /**
     * Returns null when nothing was fetched for this pair, or when the last fetch came back empty,
     * since an empty result is not stored.
     */
    public List<SimilarWord> getCachedSimilarWords(int bookId, int topicId) {
        return similarCache.get(LongPacker.pack(bookId, topicId));
    }

    public TopicRecord getCachedTopic(SimilarWord similarWord) {
        if (null == similarWord) {
            return null;
        }

        // Looked up by the similar word's own book and topic ids, which are the keys fetchTopic
        // stores under.
        return topicCache.get(LongPacker.pack(similarWord.similarBookId, similarWord.similarTopicId));
    }

    public void clearCache() {
        topicCache.evictAll();
        similarCache.evictAll();
    }

    /**
     * Sends the single topic id as a one-element list. A null or empty response emits null and
     * leaves the cache untouched. Otherwise the list is stored under the requesting bookId and
     * topicId.
     */
    public static Observable<List<SimilarWord>> fetchSimilarWords(final int bookId, final int topicId) {
        return Observable.fromCallable(new Callable<List<SimilarWord>>() {
            @Override
            public List<SimilarWord> call() throws Exception {
                RpcHeaders.refresh();

                final WordSearchService.Client client = (WordSearchService.Client) DbInitializer.getInstance().getClient("/rpc/words");
                final List<SimilarWordInfo> processors = client.getWordsByIds(bookId,
                        Collections.singletonList(topicId));

                List<SimilarWord> similarWords = null;
                if (!CollectionUtils.isEmpty(processors)) {
                    similarWords = new ArrayList<>(processors.size());
                    for (SimilarWordInfo processor : processors) {
                        SimilarWord similarWord = SimilarWord.fromDbWord(bookId, processor);
                        similarWords.add(similarWord);
                    }

                    SimilarWordCache.getInstance().similarCache.put(LongPacker.pack(bookId, topicId), similarWords);
                }
                return similarWords;
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The cache is checked when this method is called, not at subscription. A hit returns
     * Observable.just with no io work. A miss builds its own client with two retries and 5000 for
     * both the connect and read timeouts, then sends one request for all of similarWords.
     */
    public static Observable<TopicRecord> fetchTopic(final SimilarWord similarWord, final List<SimilarWord> similarWords) {
        TopicRecord currentRecord = getInstance().getCachedTopic(similarWord);
        if (null != currentRecord) {
            return Observable.just(currentRecord);
        }

        return Observable.fromCallable(new Callable<TopicRecord>() {
            @Override
            public TopicRecord call() throws Exception {
                final WordSearchService.Client client = (WordSearchService.Client) new RpcRequest<>("/rpc/words")
                        .setHeaders(RpcHeaders.current())
                        .setRetries(2)
                        .setConnectTimeout(5000)
                        .setReadTimeout(5000)
                        .build();

                // If similarWord is not in this list and the server returns no record for it, the
                // call ends in the RuntimeException below.
                final List<AsyncClient> asyncClients = new ArrayList<>(similarWords.size());
                for (SimilarWord word : similarWords) {
                    AsyncClient asyncClient = new AsyncClient();
                    asyncClient.setBookId(word.similarBookId);
                    asyncClient.setTopicId(word.similarTopicId);
                    asyncClients.add(asyncClient);
                }
                final List<TopicResponse> topicResponses = client.getAssetsByRequests(asyncClients);

                TopicRecord currentRecord = null;
                // Every returned record is cached, not only the one asked for. For example, with
                // similarWords [(1,10),(1,11)] and similarWord (1,11), both are stored and (1,11)
                // is returned, so a later fetchTopic for (1,10) is served from the cache.
                for (TopicResponse topicResponse : topicResponses) {
                    TopicRecord topicRecord = TopicRecord.of(topicResponse.getBookId(), topicResponse.getTopicId());
                    long key = LongPacker.pack(topicRecord.bookId, topicRecord.topicId);
                    SimilarWordCache.getInstance().topicCache.put(key, topicRecord);
                    if (topicRecord.bookId == similarWord.similarBookId
                            && topicRecord.topicId == similarWord.similarTopicId) {
                        currentRecord = topicRecord;
                    }
                }

                if (null == currentRecord) {
                    throw new RuntimeException("Similar word null");
                }

                return currentRecord;
            }
        }).subscribeOn(Schedulers.io());
    }
}
