/*
 * Gathers three kinds of extra wiki data for one topic and emits each as a DataAdapter. load
 * merges the media, similar-word and extended-info streams, so items arrive in the order their
 * sources finish, and each item is held for 300 ms. Media and similar words come from their caches
 * when present, otherwise from a fetch. Extended info comes from a word lookup over RPC. Failures
 * become a single null item, except extended info in test-prod mode, where the error reaches the
 * subscriber.
 */
package com.cyvofen.dict.control.activity.wiki;

import com.cyvofen.search.rpc.WordSearchService;
import com.cyvofen.client.business.util.Logger2;
import com.cyvofen.dict.control.SimilarWordCache;
import com.cyvofen.dict.control.WordMediaCache;
import com.cyvofen.dict.control.database2.RpcClient;
import com.cyvofen.dict.control.database2.RpcHeaders;
import com.cyvofen.dict.control.database2.RpcRequest;
import com.cyvofen.dict.model.ExtendedWordInfo;
import com.cyvofen.dict.model.SimilarWord;
import com.cyvofen.dict.model.topic.WordMedia;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.List;

import org.apache.thrift.TException;

final class WikiDataLoader {

    private static final String TAG = WikiDataLoader.class.getName();

    private WikiDataLoader() {
    }

    /**
     * The flatMap function runs for one item at a time, so the sleeps add up. For example, three
     * items wait about 900 ms in total. An interrupted sleep prints its trace and the item is
     * still emitted. Subscribers may receive null items from emptyResult.
     */
    static Observable<DataAdapter> load(boolean isTestProd, int bookId, int topicId, final String word) {
        return Observable.merge(loadMedia(bookId, topicId), loadSimilarWords(bookId, topicId), loadExtendedInfo(isTestProd, word))
                .subscribeOn(Schedulers.computation())
                .flatMap(new Func1<DataAdapter, Observable<DataAdapter>>() {
                    @Override
                    public Observable<DataAdapter> call(DataAdapter dataAdapter) {
                        // 每项数据发出前等待 300ms
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        return Observable.just(dataAdapter);
                    }
                });
    }

    private static Observable<DataAdapter> loadMedia(int bookId, int topicId) {
        // A cache hit emits at once with rank and level 0. On a miss the fetch result is wrapped
        // the same way, and a fetch error becomes the null item, so it does not end the merge in
        // load.
        WordMedia media = WordMediaCache.getInstance().getCachedMedia(bookId, topicId);
        if (media != null) {
            return Observable.just(new DataAdapter(media, 0, 0));
        }
        return WordMediaCache.fetchMedia(bookId, topicId)
                .map(new Func1<WordMedia, DataAdapter>() {
                    @Override
                    public DataAdapter call(WordMedia wordMedia) {
                        return new DataAdapter(wordMedia, 0, 0);
                    }
                })
                .onErrorResumeNext(emptyResult());
    }

    private static Observable<DataAdapter> loadSimilarWords(int bookId, int topicId) {
        // Same pattern as loadMedia: the cached list if present, otherwise a fetch whose failure
        // becomes the null item.
        List<SimilarWord> words = SimilarWordCache.getInstance().getCachedSimilarWords(bookId, topicId);
        if (words != null) {
            return Observable.just(new DataAdapter(words, 0, 0));
        }
        return SimilarWordCache.fetchSimilarWords(bookId, topicId)
                .map(new Func1<List<SimilarWord>, DataAdapter>() {
                    @Override
                    public DataAdapter call(List<SimilarWord> words) {
                        return new DataAdapter(words, 0, 0);
                    }
                })
                .onErrorResumeNext(emptyResult());
    }

    /**
     * Obtains an RPC client for the words endpoint and calls getWordDict synchronously inside
     * flatMap. subscribeOn places that work on the io scheduler.
     */
    static Observable<DataAdapter> loadExtendedInfo(boolean isTestProd, final String word) {
        final Observable<DataAdapter> rawObservable = RpcClient.getClient(new RpcRequest("/rpc/words")
                .withHeaders(RpcHeaders.defaults()))
                .flatMap(new Func1<WordSearchService.Client, Observable<DataAdapter>>() {
                    @Override
                    public Observable<DataAdapter> call(WordSearchService.Client client) {
                        try {
                            // client.getWordDict may throw TException. That case is logged and handed to
                            // Observable.error instead of being thrown.
                            final ExtendedWordInfo wordInfo = ExtendedWordInfo.from(client.getWordDict(word));
                            return Observable.just(new DataAdapter(wordInfo, 0, 0));
                        } catch (TException p) {
                            Logger2.error(TAG, "load extended word info failed. " + p);
                            return Observable.error(p);
                        }
                    }
                });

        // With isTestProd true, a lookup error ends the merged stream in load. Otherwise it is
        // replaced by one null item and the other sources keep going.
        if (isTestProd) {
            return rawObservable.subscribeOn(Schedulers.io());
        } else {
            return rawObservable.onErrorResumeNext(emptyResult()).subscribeOn(Schedulers.io());
        }
    }

    /**
     * Emits one null item and then completes. Consumers of load have to check each item for null.
     */
    private static Observable<DataAdapter> emptyResult() {
        // The cast makes the null a DataAdapter item.
        return Observable.just((DataAdapter) null);
    }
}
