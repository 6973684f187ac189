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
import com.cyvofen.dict.model.WordMedia;

import d.b_2;
import d.d.o;
import d.i.e_2;

import java.util.List;

import org.apache.b.p;

/**
 * Static helpers that build the wiki streams. Each source yields a DataAdapter with one payload
 * set and rank and level 0.
 */
final class WikiDataLoader {

    private static final String TAG = WikiDataLoader.class.getName();

    private WikiDataLoader() {
    }

    static b_2<DataAdapter> load(boolean isTestProd, int bookId, int topicId, final String word) {
        // The sources are passed as media, similar words, then extended info. Only
        // loadExtendedInfo needs the word.
        return b_2.c(loadMedia(bookId, topicId), loadSimilarWords(bookId, topicId), loadExtendedInfo(isTestProd, word))
                .d(e_2.d())
                .l(new o<DataAdapter, b_2<DataAdapter>>() {
                    @Override
                    public b_2<DataAdapter> a(DataAdapter dataAdapter) {
                        // 每项数据发出前等待 300ms
                        try {
                            // Sleeps whichever thread runs this function for 300 ms per item. If
                            // interrupted, the trace is printed and the item is still returned.
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        return b_2.b(dataAdapter);
                    }
                });
    }

    private static b_2<DataAdapter> loadMedia(int bookId, int topicId) {
        // A cache hit returns at once without calling WordMediaCache.load.
        WordMedia media = WordMediaCache.getInstance().get(bookId, topicId);
        if (media != null) {
            return b_2.b(new DataAdapter(media, 0, 0));
        }
        return WordMediaCache.load(bookId, topicId)
                .p(new o<WordMedia, DataAdapter>() {
                    @Override
                    public DataAdapter a(WordMedia wordMedia) {
                        return new DataAdapter(wordMedia, 0, 0);
                    }
                })
                .k(emptyResult());
    }

    private static b_2<DataAdapter> loadSimilarWords(int bookId, int topicId) {
        // As in loadMedia, any non-null cached list skips the load, even an empty one.
        List<SimilarWord> words = SimilarWordCache.getInstance().get(bookId, topicId);
        if (words != null) {
            return b_2.b(new DataAdapter(words, 0, 0));
        }
        return SimilarWordCache.load(bookId, topicId)
                .p(new o<List<SimilarWord>, DataAdapter>() {
                    @Override
                    public DataAdapter a(List<SimilarWord> words) {
                        return new DataAdapter(words, 0, 0);
                    }
                })
                .k(emptyResult());
    }

    static b_2<DataAdapter> loadExtendedInfo(boolean isTestProd, final String word) {
        final b_2<DataAdapter> rawObservable = RpcClient.execute(new RpcRequest("/rpc/words")
                .setHeaders(RpcHeaders.current()))
                .l(new o<WordSearchService.Client, b_2<DataAdapter>>() {
                    @Override
                    public b_2<DataAdapter> a(WordSearchService.Client client) {
                        try {
                            // client.getWordDict may throw p. That case is logged and handed to
                            // b_2.b instead of being thrown.
                            final ExtendedWordInfo wordInfo = ExtendedWordInfo.from(client.getWordDict(word));
                            return b_2.b(new DataAdapter(wordInfo, 0, 0));
                        } catch (p p) {
                            Logger2.error(TAG, "load extended word info failed. " + p);
                            return b_2.b(p);
                        }
                    }
                });

        // Only the non-test path chains emptyResult(), so test builds get no null fallback on this
        // stream.
        if (isTestProd) {
            return rawObservable.d(e_2.e());
        } else {
            return rawObservable.k(emptyResult()).d(e_2.e());
        }
    }

    private static b_2<DataAdapter> emptyResult() {
        // The cast selects the DataAdapter overload of b_2.b, which also takes the exception in
        // loadExtendedInfo.
        return b_2.b((DataAdapter) null);
    }
}
