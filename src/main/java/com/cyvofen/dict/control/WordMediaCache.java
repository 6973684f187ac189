/*
 * Caches WordMedia per book and topic in an LRU of at most 100 entries, keyed by
 * LongPacker.pack(bookId, topicId). fetchMedia calls the words RPC on io, converts the returned
 * package, caches it and emits it. getCachedMedia reads the cache without any network access.
 */
package com.cyvofen.dict.control;

import android.util.LruCache;

import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.control.database2.RpcHeaders;
import com.cyvofen.dict.model.LongPacker;
import com.cyvofen.dict.model.topic.WordMedia;
import com.cyvofen.search.rpc.WordPackage;
import com.cyvofen.search.rpc.WordSearchService;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class WordMediaCache {

    private static WordMediaCache instance;

    public static WordMediaCache getInstance() {
        if (null == instance) {
            synchronized (WordMediaCache.class) {
                if (null == instance) {
                    instance = new WordMediaCache();
                }
            }
        }
        return instance;
    }

    private final LruCache<Long, WordMedia> mediaCache;

    private WordMediaCache() {
        mediaCache = new LruCache<>(100);
    }

    public WordMedia getCachedMedia(int bookId, int topicId) {
        return mediaCache.get(LongPacker.pack(bookId, topicId));
    }

    /**
     * The key comes from the media's own bookId and topicId; a null media is ignored.
     */
    public void cacheMedia(WordMedia media) {
        if (null != media) {
            mediaCache.put(LongPacker.pack(media.bookId, media.topicId), media);
        }
    }

    public void clearCache() {
        mediaCache.evictAll();
    }

    /**
     * Does not read the cache first. Each subscription makes a request and overwrites the entry
     * for this pair. The headers are refreshed before the client is obtained.
     */
    public static Observable<WordMedia> fetchMedia(final int bookId, final int topicId) {
        return Observable.fromCallable(new Callable<WordMedia>() {
            @Override
            public WordMedia call() throws Exception {
                RpcHeaders.refresh();
                final WordSearchService.Client client = (WordSearchService.Client) DbInitializer.getInstance().getClient("/rpc/words");
                final WordPackage wordPackage = client.getSearchWordPackage(bookId, topicId);
                final WordMedia wordMedia = WordMedia.fromTopic(bookId, wordPackage);
                WordMediaCache.getInstance().cacheMedia(wordMedia);
                return wordMedia;
            }
        })
        .subscribeOn(Schedulers.io());
    }
}
