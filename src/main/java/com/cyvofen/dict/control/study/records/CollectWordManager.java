/*
 * Static wrapper over the greenDAO CollectWordDao of database session 2 that reads and edits
 * collected words. Writes are synchronized on the class so inserts, deletes and clears do not
 * interleave; the read query is not synchronized.
 */
package com.cyvofen.dict.control.study.records;

import com.cyvofen.dict.control.database.DatabaseManager;
import com.cyvofen.dict.model.db.study.CollectWord;
import com.cyvofen.dict.model.db.study.CollectWordDao;

import java.util.Collection;
import java.util.List;

/**
 * 收藏词功能
 */
public final class CollectWordManager {
    private CollectWordManager() {}

    /**
     * 查询所有的收藏词
     * @return 收藏词列表
     */
    public static List<CollectWord> getCollectedWords() {
        return collectWordDao()
                .queryBuilder()
                .list();
    }

    /**
     * 批量添加收藏词
     * @param collectWords 收藏词列表
     */
    public static synchronized void addWords(Collection<CollectWord> collectWords) {
        // Runs as one transaction, and a word whose key already exists replaces the stored row
        // instead of duplicating it.
        collectWordDao().insertOrReplaceInTx(collectWords);
    }

    /**
     * 添加单个收藏词
     * @param word 收藏词
     */
    public static synchronized void addWord(CollectWord word) {
        collectWordDao().insertOrReplace(word);
    }

    /**
     * 删除特定的收藏词
     * @param wordId 收藏词id
     */
    public static synchronized void removeWord(long wordId) {
        collectWordDao().deleteByKey(wordId);
    }

    /**
     * 清空所有收藏词
     */
    public static synchronized void clearWords() {
        collectWordDao().deleteAll();
    }

    /**
     * Fetches the DAO from DatabaseManager on every call rather than caching it.
     */
    private static CollectWordDao collectWordDao() {
        return DatabaseManager.getInstance()
                .getSession(2).getCollectWordDao();
    }
}
