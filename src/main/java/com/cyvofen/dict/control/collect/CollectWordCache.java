/*
 * Keeps an in-memory set of collected words, keyed by a long id, with a second index from the int
 * that LongPacker.low returns for that id back to the full id, shared through one instance. sync
 * fills the set either from the server through a CollectWordsService client or from local storage
 * through CollectWordManager, choosing by comparing a locally saved version with remoteVersion.
 * collectWord and uncollectWord send one add or delete to the server, then update both maps, the
 * local store and the saved version. The static Rx helpers open an RPC connection and call these
 * methods; syncAllAsync loads if unloaded, fetches the server version, which clears the cache when
 * it changed, then loads again if needed.
 */
package com.cyvofen.dict.control.collect;

import android.util.Log;

import com.cyvofen.collectwords.CollectWordsService;
import com.cyvofen.client.business.util.Logger2;
import com.cyvofen.client.framework.log.AppLogger;
import com.cyvofen.dict.control.database.cache.GlobalCache;
import com.cyvofen.dict.control.study.records.CollectWordManager;
import com.cyvofen.dict.control.database2.RpcClient;
import com.cyvofen.dict.control.database2.RpcRequest;
import com.cyvofen.dict.model.LongPacker;
import com.cyvofen.dict.model.db.study.CollectWord;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.apache.thrift.transport.TTransportException;
import org.apache.thrift.TException;

public class CollectWordCache {

    private static final String TAG = CollectWordCache.class.getSimpleName();

    private static CollectWordCache instance;

    /**
     * Creates the shared instance lazily under a class lock; every static helper goes through it,
     * so they all read and write the same pair of maps.
     */
    public static CollectWordCache getInstance() {
        if (instance == null) {
            synchronized (CollectWordCache.class) {
                if (instance == null) {
                    instance = new CollectWordCache();
                }
            }
        }

        return instance;
    }

    /**
     * Set true only at the end of a sync that threw nothing; clear resets it, and while it is true
     * sync returns at once.
     */
    private volatile boolean loaded = false;

    /**
     * Zero means no server version is known; fetchVersionAsync never stores zero here because it
     * maps a server value of 0 to 1.
     */
    private volatile long remoteVersion = 0;

    private Map<Long, CollectWord> collectedWords = new ConcurrentHashMap<Long, CollectWord>();

    /**
     * Membership checks use this index, so two full ids with the same low value count as one
     * collected word.
     */
    private Map<Integer, Long> idIndex = new ConcurrentHashMap<Integer, Long>();

    public void setRemoteVersion(long version) {
        Log.d(TAG, "setRemoteVersion " + version);

        remoteVersion = version;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void clear() {
        loaded = false;
        collectedWords.clear();
        idIndex.clear();
    }

    /**
     * Returns the map's live key view, so later collects and clears show through it.
     */
    public Set<Long> getCollectedIds() {
        return collectedWords.keySet();
    }

    public void sync(CollectWordsService.Client client) {
        if (isLoaded()) {
            return;
        }

        try {
            clear();

            // Stays empty when the server returns null or an empty list, so the cache loads with
            // no words.
            List<CollectWord> words = Collections.emptyList();

            long localVersion = GlobalCache.getLong("user.collect_words_version");
            Log.d(TAG, "local version " + localVersion + ", remote version " + remoteVersion);

            // fetch from the server when there is no local copy or it is out of date
            boolean remote = localVersion == 0 ||
                    (remoteVersion > 0 && localVersion != remoteVersion);
            // For example, local 0 fetches remotely; local 5 with remote 0 reads locally; local 5
            // with remote 7 fetches remotely; local 7 with remote 7 reads locally.
            if (remote) {
                List<com.cyvofen.collectwords.CollectWord> remotes = client.getAllCollectWords();
                if (remotes != null && remotes.size() > 0) {
                    words = new ArrayList<CollectWord>(remotes.size());
                    for (com.cyvofen.collectwords.CollectWord remote_word : remotes) {
                        words.add(CollectWord.fromResponse(remote_word));
                    }
                }
            }

            if (!remote) {
                words = CollectWordManager.getCollectedWords();
            }

            // The first word seen for each low value wins; later words with the same low value are
            // dropped.
            for (CollectWord collectWord : words) {
                int id = LongPacker.low(collectWord.universeTopicId);
                if (!idIndex.containsKey(id)) {
                    collectedWords.put(collectWord.universeTopicId, collectWord);
                    idIndex.put(id, collectWord.universeTopicId);
                }
            }

            // The local store is replaced only when a real server version is known; with local 0
            // and remote 0 the server list is cached in memory only and no version is saved, so
            // the next sync fetches again.
            if (remote && remoteVersion > 0) {
                CollectWordManager.clearWords();
                CollectWordManager.addWords(collectedWords.values());
                saveRemoteVersion(remoteVersion);
            }

            loaded = true;
        } catch (Exception e) {
            // TTransportException returns without logging, and the cache stays unloaded.
            if (e instanceof TTransportException) {
                return;
            }

            // Any other exception is logged, and loaded stays false as well.
            Logger2.error(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Writes under the same key sync reads, so the next sync compares this value with
     * remoteVersion.
     */
    private void saveRemoteVersion(long v) {
        GlobalCache.putLong(
                "user.collect_words_version", v);
    }

    /**
     * Returns 0 with no server call when the low value is already indexed; otherwise returns the
     * server's code.
     */
    public int collectWord(CollectWordsService.Client client, long universeTopicId) throws Exception {
        int sys = LongPacker.high(universeTopicId);
        int id = LongPacker.low(universeTopicId);
        if (idIndex.containsKey(id)) {
            return 0;
        }

        long createTs = System.currentTimeMillis();
        // The server gets whole seconds while the local record keeps milliseconds; 12345 ms
        // truncates to 12 s.
        long remoteTs = TimeUnit.SECONDS.convert(createTs, TimeUnit.MILLISECONDS);

        com.cyvofen.collectwords.CollectWord remoteUniverseTopic = new com.cyvofen.collectwords.CollectWord();
        remoteUniverseTopic.type = sys;
        remoteUniverseTopic.subType = id;
        remoteUniverseTopic.createAt = remoteTs;

        // If this call throws, nothing local changes; its code is not checked, so the maps and
        // store are updated whatever it returns.
        int err = client.addCollectWords(Collections.singletonList(remoteUniverseTopic), remoteTs);

        CollectWord localUniverseTopic = new CollectWord();
        localUniverseTopic.universeTopicId = universeTopicId;
        localUniverseTopic.createAt = createTs;
        collectedWords.put(universeTopicId, localUniverseTopic);
        idIndex.put(id, universeTopicId);

        CollectWordManager.addWord(localUniverseTopic);
        // The seconds timestamp becomes the saved local version.
        saveRemoteVersion(remoteTs);

        return err;
    }

    /**
     * Takes the int key and looks up the full id, which is needed for the request type and for
     * removal from the map and the store.
     */
    public int uncollectWord(CollectWordsService.Client client, int wordId) throws Exception {
        if (!idIndex.containsKey(wordId)) {
            return 0;
        }

        long id = idIndex.get(wordId);
        com.cyvofen.collectwords.CollectWord remoteUniverseTopic = new com.cyvofen.collectwords.CollectWord();
        remoteUniverseTopic.type = LongPacker.high(id);
        remoteUniverseTopic.subType = wordId;

        long remoteTs = TimeUnit.SECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        int err = client.deleteCollectWords(Collections.singletonList(remoteUniverseTopic), remoteTs);

        collectedWords.remove(id);
        idIndex.remove(wordId);

        CollectWordManager.removeWord(id);
        saveRemoteVersion(remoteTs);

        return err;
    }

    public boolean isCollected(int wordId) {
        return idIndex.containsKey(wordId);
    }

    public CollectWord getEntry(long universeTopicId) {
        return collectedWords.get(universeTopicId);
    }

    /**
     * Connects with a 3000 connect timeout, a 2000 read timeout and one retry, works on the io
     * scheduler and delivers on the main thread; checked exceptions are wrapped so they reach
     * onError.
     */
    public Observable<Integer> collectWordAsync(final long universeTopicId) {
        return RpcClient.connect(new RpcRequest("/rpc/user_study")
                .connectTimeout(3000).readTimeout(2000).retries(1))
                .subscribeOn(Schedulers.io()).map(new Func1<CollectWordsService.Client, Integer>() {
                    @Override
                    public Integer call(CollectWordsService.Client client) {
                        try {
                            return CollectWordCache.getInstance().collectWord(client, universeTopicId);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<Integer> uncollectWordAsync(final int wordId) {
        return RpcClient.connect(new RpcRequest("/rpc/user_study")
                .connectTimeout(3000).readTimeout(2000).retries(1))
                .subscribeOn(Schedulers.io()).map(new Func1<CollectWordsService.Client, Integer>() {
                    @Override
                    public Integer call(CollectWordsService.Client client) {
                        try {
                            return CollectWordCache.getInstance().uncollectWord(client, wordId);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Clears first so sync does not return early on a loaded cache; it emits true even when sync
     * caught an error, and has no observeOn, so the result arrives on the io thread.
     */
    public static Observable<Boolean> refreshAsync() {
        return RpcClient.connect(new RpcRequest("/rpc/user_study")
                .retries(1).connectTimeout(3000).readTimeout(3000))
                .subscribeOn(Schedulers.io()).map(new Func1<CollectWordsService.Client, Boolean>() {
                    @Override
                    public Boolean call(CollectWordsService.Client client) {
                        getInstance().clear();
                        getInstance().sync(client);
                        return true;
                    }
                });
    }

    /**
     * A TException is logged and emitted as false rather than as an error.
     */
    public static Observable<Boolean> fetchVersionAsync() {
        return RpcClient.connect(new RpcRequest("/rpc/user_study")
                .retries(1).connectTimeout(3000).readTimeout(3000))
                .map(new Func1<CollectWordsService.Client, Boolean>() {
                    @Override
                    public Boolean call(CollectWordsService.Client client) {
                        try {
                            long uv = client.getCollectWordsUpdatedAt();
                            // a version of 0 is treated as 1
                            long realUv = uv == 0 ? 1 : uv;
                            // Clearing before storing the new version makes the next sync reload,
                            // and the changed version sends sync to the server.
                            if (realUv != getInstance().remoteVersion) {
                                getInstance().clear();
                                getInstance().remoteVersion = realUv;
                            }
                            return true;
                        } catch (TException pe) {
                            AppLogger.logger.error("refresh user limit failed.", pe);
                            pe.printStackTrace();
                            return false;
                        }
                    }
                }).subscribeOn(Schedulers.io());
    }

    /**
     * concat runs the two parts in order and last emits only the final value. The first
     * syncIfUnloaded is chosen when this method is called; the second is chosen after the version
     * fetch.
     */
    public static Observable<Boolean> syncAllAsync() {
        return Observable.concat(
                syncIfUnloaded(), fetchVersionAsync().flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean b) {
                        return syncIfUnloaded();
                    }
                })
        ).last().subscribeOn(Schedulers.io());
    }

    /**
     * Decides at call time: a refresh when unloaded, otherwise a single true.
     */
    private static Observable<Boolean> syncIfUnloaded() {
        if (!getInstance().isLoaded()) {
            return refreshAsync();
        }

        return Observable.just(Boolean.valueOf(true));
    }
}
