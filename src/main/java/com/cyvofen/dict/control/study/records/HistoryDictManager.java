/*
 * Keeps the lookup history at no more than ten rows, newest first, by rewriting the whole table on
 * each lookup. getHistory reads the rows back in descending lookupTime order.
 */
package com.cyvofen.dict.control.study.records;

import android.text.TextUtils;

import com.cyvofen.dict.control.database.DatabaseManager;
import com.cyvofen.dict.model.Dict;
import com.cyvofen.dict.model.db.study.HistoryDict;
import com.cyvofen.dict.model.db.study.HistoryDictDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;

/**
 * 管理查词历史
 */
public final class HistoryDictManager {

    private HistoryDictManager() {}

    /**
     * 更新单个查词历史
     * @param dict 单词内容
     */
    public static synchronized void recordHistory(Dict dict) {
        if (dict != null) {
            HistoryDict itemDict = new HistoryDict(dict);

            List<HistoryDict> oldHistories = historyDictDao().queryBuilder()
                    .limit(9) // N, N <= 10
                    .orderDesc(new Property[]{HistoryDictDao.Properties.lookupTime})
                    .list();

            // The table is emptied first and then refilled with the new entry plus up to nine
            // older ones, which caps it at ten rows.
            historyDictDao().deleteAll();

            List<HistoryDict> histories;
            if (oldHistories == null || oldHistories.isEmpty()) {
                histories = new ArrayList<>();
                histories.add(itemDict);
            } else {
                histories = oldHistories;
                histories.add(0, itemDict);

                // remove dup
                int index = -1;
                // The search starts at 1 so the new entry does not match itself, and only the
                // first older entry with the same word is removed. For example, old [b, a, c] plus
                // a becomes [a, b, a, c] and then [a, b, c].
                for (int i = 1; i < histories.size(); i++) {
                    if (TextUtils.equals(itemDict.word, histories.get(i).word)) {
                        // i-th item is the same
                        index = i;
                        break;
                    }
                }

                if (index > 0) {
                    histories.remove(index);
                }
            }

            // write the modified date for each item instead of
            // insert all objects to trig the write action
            // to make the right ORDER BY on loading
            long timestamp = System.currentTimeMillis();
            for (int i = 0; i < histories.size(); i++) {
                // Times step down one millisecond per position (t, t-1, t-2), so a descending sort
                // returns this exact order even for lookups within the same millisecond.
                histories.get(i).lookupTime = timestamp - i;
            }
            historyDictDao().insertInTx(histories);
        }
    }

    /**
     * 清空查词历史
     */
    public static void clearHistory() {
        historyDictDao().deleteAll();
    }

    /**
     * 获取查词历史
     * @return 查词历史
     */
    public static List<Dict> getHistory() {
        List<HistoryDict> histories = historyDictDao().queryBuilder()
                .limit(10)
                .orderDesc(new Property[]{HistoryDictDao.Properties.lookupTime})
                .list();

        // Returns at most ten entries, newest first, converted to Dict objects.
        return HistoryDict.toDictList(histories);
    }

    private static HistoryDictDao historyDictDao() {
        return DatabaseManager.getInstance()
                .getSession(2).getHistoryDictDao();
    }
}
