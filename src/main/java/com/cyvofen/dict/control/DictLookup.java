/*
 * Looks up words by combining the local dictionary, the lookup history and the server's
 * word-search RPC, with the work done on the io scheduler. lookupWords emits one LookupState
 * object several times as it progresses. It first emits local results or a loading state, then the
 * final list with the exact match moved to the top and loading cleared. The other methods record
 * or clear history, fetch one word's entry, and classify a whole query for queryServer.
 */
package com.cyvofen.dict.control;

import android.text.TextUtils;

import com.cyvofen.client.business.util.ErrorUtil;
import com.cyvofen.client.business.util.Logger2;
import com.cyvofen.dict.control.study.records.HistoryDictManager;
import com.cyvofen.dict.control.database2.DbInitializer;
import com.cyvofen.dict.control.database2.RpcClient;
import com.cyvofen.dict.control.database2.RpcHeaders;
import com.cyvofen.dict.control.database2.RpcRequest;
import com.cyvofen.dict.model.Dict;
import com.cyvofen.search.rpc.Processor;
import com.cyvofen.search.rpc.WordDict;
import com.cyvofen.search.rpc.WordSearchService;

import rx.functions.Func1;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.thrift.TException;

public final class DictLookup {

    private static final String TAG = DictLookup.class.getName();

    private DictLookup() {}

    /**
     * Records the entry in history on io and emits true; any throwable goes to onError instead.
     */
    public static rx.Observable<Boolean> saveDict(final Dict dict) {
        return rx.Observable.create(new rx.Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    HistoryDictManager.recordHistory(dict);
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Throwable e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(rx.schedulers.Schedulers.io());
    }

    public static rx.Observable<Boolean> clearDicts() {
        return rx.Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                HistoryDictManager.clearHistory();
                return true;
            }
        }).subscribeOn(rx.schedulers.Schedulers.io());
    }


    /**
     * This state is only a template. Each subscription copies its request fields into a fresh
     * LookupState, so re-subscribing starts clean. Within one subscription the same object is
     * emitted several times and changed between emissions, so a subscriber that keeps a reference
     * sees later changes.
     */
    public static rx.Observable<LookupState> lookupWords(final String word, final int mode, final int limit) {
        final LookupState state = new LookupState();
        state.word = word;
        state.mode = mode;
        state.limit = limit;

        return rx.Observable.create(new rx.Observable.OnSubscribe<LookupState>() {
            @Override
            public void call(Subscriber<? super LookupState> subscriber) {
                /**
                 * 分两种情况：
                 * 1. 有查询词：先查本地，再远程查询，结果通过state逐步返回
                 * 2. 无查询词：直接返回本地历史查询
                 */

                // 无论如何，临时的另开一份东西
                LookupState s = new LookupState();
                s.mode = state.mode;
                s.word = state.word;
                s.limit = state.limit;
                try {
                    runSearch(s, subscriber);
                } catch (Throwable t) {
                    subscriber.onError(t);
                }
            }
        })
        .subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * With an empty word there is a single emission of the history. Otherwise there are two to
     * four emissions: a local or loading state, an optional retry-loading state from emitState,
     * and the final state with loading false.
     */
    private static void runSearch(LookupState state, Subscriber<? super LookupState> subscriber) {
        if (TextUtils.isEmpty(state.word)) {
            state.dicts = HistoryDictManager.getHistory();
            subscriber.onNext(state);
            subscriber.onCompleted();
            return;
        }


        // Local search with the given limit. A null result is treated as an empty list so the
        // checks below can iterate it.
        List<Dict> dicts = com.cyvofen.dict.control.database.lookup.DictLookup.search(0, state.word, state.limit);
        if (null == dicts) {
            dicts = new ArrayList<>();
        }


        // Case is ignored, so a local entry "Apple" counts as containing the query "apple".
        boolean containWord = false;
        for (Dict dict : dicts) {
            if (dict.word.equalsIgnoreCase(state.word)) {
                containWord = true;
                break;
            }
        }

        // This branch is taken when nothing was found locally, or in remote mode when no local
        // entry matches exactly. For example, in remote mode with the query "run" and only
        // "runner" found locally, the first emission is a loading state with dicts still null, and
        // the local list is never shown.
        if ((!containWord && state.mode == LookupState.MODE_REMOTE) || dicts.isEmpty()) {

            state.loading = true;
            subscriber.onNext(state);

            // If the fetch fails, dicts is null here and emitState returns early. errorCode and
            // errorMessage are set only when the exception is a TException.
            dicts = fetchWords(state);
        } else {
            // show the local results first, then replace them with the remote ones
            state.dicts = new ArrayList<>(dicts);
            if (dicts.isEmpty()) {
                state.loading = true;
            }
            subscriber.onNext(state);

            // Server results replace the local list only when they are non-null and non-empty. A
            // failed or empty fetch leaves the local results as the final answer.
            List<Dict> mixDicts = fetchWords(state);
            if (null != mixDicts && !mixDicts.isEmpty()) {
                dicts = mixDicts;
            }
        }

        // emitState may emit an extra loading state and reorders state.dicts in place. The final
        // emission below happens whether or not emitState returned early.
        state.dicts = dicts;
        emitState(subscriber, state);

        // loading is cleared only here, so every path that gets this far ends with a non-loading
        // emission before completion.
        state.loading = false;
        subscriber.onNext(state);
        subscriber.onCompleted();
    }

    /**
     * Returns null when the RPC throws, and also when the server returns a null list. The headers
     * are refreshed before the client is obtained.
     */
    private static List<Dict> fetchWords(LookupState state) {
        List<Dict> dicts = null;

        try {
            RpcHeaders.refresh();
            final WordSearchService.Client client = (WordSearchService.Client) DbInitializer.getInstance().getClient("/rpc/words");
            final List<Processor> processors = client.getAssetsByKeyword(state.word);
            dicts = toDicts(processors);
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof TException) {
                state.errorCode = ErrorUtil.toErrorCode((TException) e);
                state.errorMessage = ErrorUtil.toErrorMessage(state.errorCode, e.getMessage());
            }
        }

        return dicts;
    }

    private static void emitState(Subscriber<? super LookupState> subscriber, LookupState state) {
        emitWithFallback(subscriber, state, true);
    }

    /**
     * In remote mode, a server list without an exact match triggers one more fetch, announced with
     * a loading emission. The recursive call passes false, which caps this at a single retry. The
     * retry result replaces state.dicts even when it is null, in which case the recursive call
     * returns early and moveToFront does nothing.
     */
    private static void emitWithFallback(Subscriber<? super LookupState> subscriber, LookupState state, boolean fallback) {
        if (null == state || null == state.dicts || TextUtils.isEmpty(state.word)) {
            return;
        }

        if (LookupState.MODE_REMOTE == state.mode) {
            // find the item that exactly matches user query, put it on the top
            boolean hasRemoteWord = false;
            // The loop does not stop at the first hit; it only sets the flag.
            for (Dict dict : state.dicts) {
                if (dict.word.equalsIgnoreCase(state.word)) {
                    hasRemoteWord = true;
                }
            }

            if (!hasRemoteWord && fallback) {
                // retry the remote lookup once
                state.loading = true;
                subscriber.onNext(state);

                state.dicts = fetchWords(state);
                emitWithFallback(subscriber, state, false);
            }

            moveToFront(state);
        } else {
            moveToFront(state);
        }
    }

    /**
     * Sets matched on every entry by a case-insensitive prefix test, then swaps the first exact
     * match into index 0. The former first entry moves to the match's old slot rather than
     * shifting down. For example, with ["apply","applet","apple"] and the query "apple", matched
     * becomes false, true, true and the list becomes ["apple","applet","apply"]. A word shorter
     * than the query never matches.
     */
    private static void moveToFront(LookupState state) {
        if (null == state.dicts) {
            return;
        }

        // An entry matches when it begins with what was typed, ignoring case.
        for (Dict dict : state.dicts) {
            dict.matched = dict.word.regionMatches(true, 0, state.word, 0, state.word.length());
        }

        int idx = -1;
        for (int i = 0; i < state.dicts.size(); ++i) {
            if (state.dicts.get(i).word.equalsIgnoreCase(state.word)) {
                idx = i;
                break;
            }
        }

        if (idx >= 0) {
            Collections.swap(state.dicts, 0, idx);
        }
    }

    /**
     * A null list gives null. Each Processor is copied field by field into a new Dict, in the same
     * order.
     */
    private static List<Dict> toDicts(List<Processor> processors) {
        if (null == processors) {
            return null;
        } else {
            final List<Dict> result = new ArrayList<>(processors.size());
            for (Processor processor : processors) {
                Dict dict = new Dict();
                dict.bookId = processor.bookId;
                dict.topicId = processor.topicId;
                dict.word = processor.word;
                dict.accent = processor.accent;
                dict.meanCn = processor.meanCn;
                result.add(dict);
            }
            return result;
        }
    }

    /**
     * Carries both the request (word, limit, mode) and the progress and results of one lookup.
     * errorCode stays 0 unless a TException was recorded by fetchWords.
     */
    public static class LookupState {
        public static final int MODE_LOCAL = 0;
        public static final int MODE_REMOTE = 1;

        public List<Dict> dicts;
        public boolean loading = false;
        public int errorCode = 0;
        public String errorMessage;

        public String word;
        public int limit;
        public int mode;
    }

    /**
     * A null WordDict gives a null Dict. A TException is logged and returned as the error; other exceptions
     * are not caught here.
     */
    public static rx.Observable<Dict> lookupWord(final String word) {
        // RpcHeaders.current() is read when lookupWord is called, not when the observable is
        // subscribed.
        return RpcClient.execute(
                new RpcRequest("/rpc/words").setHeaders(RpcHeaders.current())
            )
        .flatMap(new Func1<WordSearchService.Client, rx.Observable<Dict>>() {
            @Override
            public rx.Observable<Dict> call(WordSearchService.Client client) {
                try {
                    WordDict wordDict = client.getWordDict(word);
                    return rx.Observable.just(toDict(wordDict));
                } catch (TException e) {
                    Logger2.error(TAG, "lookup single word online failed. " + e);
                    return rx.Observable.error(e);
                }
            }
        }).subscribeOn(rx.schedulers.Schedulers.io());
    }

    /**
     * Only word, accent and meaning are copied; mean goes into meanCn, and the other Dict fields
     * keep their defaults.
     */
    private static Dict toDict(WordDict wordDict) {
        if (null == wordDict) {
            return null;
        }

        Dict dict = new Dict();
        dict.word = wordDict.word;
        dict.accent = wordDict.accent;
        dict.meanCn = wordDict.mean;
        return dict;
    }

    /** Source id of a translation taken from the server dictionary's phrases. */
    public static final int SOURCE_PHRASES = 1;

    /**
     * The server's answer for a whole query, run on io: WORD with the word it has under exactly
     * that spelling (ignoring case), else SUGGEST with the words that begin with it, else TRANS
     * with the meaning of a phrase equal to the query found under one of its words, else NOTFOUND.
     */
    public static rx.Observable<com.cyvofen.api.model.ServerLookupResult> queryServer(final String query) {
        // Each processor becomes a SuggestWord tagged "prefix". The first exact match ends the
        // loop and discards the words collected before it. Getting to the phrase search needs an
        // empty or null server list. For example, "take off" looks up "take" and then "off", and
        // returns the first phrase whose English equals "take off" ignoring case.
        return rx.Observable.fromCallable(new Callable<com.cyvofen.api.model.ServerLookupResult>() {
            @Override
            public com.cyvofen.api.model.ServerLookupResult call() throws Exception {
                RpcHeaders.refresh();
                final WordSearchService.Client client = (WordSearchService.Client) DbInitializer.getInstance().getClient("/rpc/words");
                final com.cyvofen.api.model.ServerLookupResult result = new com.cyvofen.api.model.ServerLookupResult();
                result.words = new ArrayList<>();
                final List<Processor> processors = client.getAssetsByKeyword(query);
                // A null list is treated as empty, so the query goes on to the phrase search.
                for (Processor processor : processors != null ? processors : new ArrayList<Processor>()) {
                    com.cyvofen.api.model.SuggestWord word = new com.cyvofen.api.model.SuggestWord();
                    word.wordId = processor.topicId;
                    word.word = processor.word;
                    word.accent = processor.accent;
                    word.meaning = processor.meanCn;
                    word.tag = "prefix";
                    if (processor.word.equalsIgnoreCase(query)) {
                        result.type = com.cyvofen.api.model.ServerLookupResult.Result.WORD;
                        result.words = new ArrayList<>();
                        result.words.add(word);
                        return result;
                    }
                    result.words.add(word);
                }
                if (!result.words.isEmpty()) {
                    result.type = com.cyvofen.api.model.ServerLookupResult.Result.SUGGEST;
                    return result;
                }

                for (String part : query.split(" ")) {
                    WordDict wordDict;
                    try {
                        // Only LogicException is skipped. Any other exception from getWordDict
                        // ends the callable and reaches the subscriber as an error.
                        wordDict = client.getWordDict(part);
                    } catch (com.cyvofen.rpc.exception.LogicException e) {
                        continue; // the server has no such word
                    }
                    if (wordDict != null && wordDict.phrases != null) {
                        for (com.cyvofen.search.rpc.EnChnPair phrase : wordDict.phrases) {
                            if (query.equalsIgnoreCase(phrase.en)) {
                                result.type = com.cyvofen.api.model.ServerLookupResult.Result.TRANS;
                                result.translation = phrase.chn;
                                result.source = SOURCE_PHRASES;
                                return result;
                            }
                        }
                    }
                }
                result.type = com.cyvofen.api.model.ServerLookupResult.Result.NOTFOUND;
                return result;
            }
        }).subscribeOn(rx.schedulers.Schedulers.io());
    }
}
