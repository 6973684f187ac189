/*
 * Looks up words in a dictionary database whose entries are split over eight tables by first
 * letter. classFor maps a word to a record class, daoFor maps that class to the table's DAO from
 * the dictionary session, and ColumnResolver maps it to the table's column properties, whose names
 * differ in case between tables. search runs a prefix query ranked by frequency and length,
 * inserts an exact match at the front when the ranked results lack it, then attaches a book id and
 * topic id from the book-map table; findExact does one case-insensitive equality query. All
 * lookups need the dictionary session opened by DatabaseManager.initDictionaryAsync.
 */
package com.cyvofen.dict.control.database.lookup;

import android.database.DatabaseUtils;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyvofen.client.business.util.CollectionUtils;
import com.cyvofen.dict.control.database.DatabaseManager;
import com.cyvofen.dict.model.Dict;
import com.cyvofen.dict.model.db.base.BaseDaoSession;
import com.cyvofen.dict.model.db.dictionary.DictABDao;
import com.cyvofen.dict.model.db.dictionary.DictBookMapDao;
import com.cyvofen.dict.model.db.dictionary.DictCDao;
import com.cyvofen.dict.model.db.dictionary.DictDFDao;
import com.cyvofen.dict.model.db.dictionary.DictGKDao;
import com.cyvofen.dict.model.db.dictionary.DictLODao;
import com.cyvofen.dict.model.db.dictionary.DictPRDao;
import com.cyvofen.dict.model.db.dictionary.DictSDao;
import com.cyvofen.dict.model.db.dictionary.DictTZDao;
import com.cyvofen.dict.model.db.dictionary.WordTopicRecord;
import com.cyvofen.dict.model.db.dictionary.DictRecordDelta;
import com.cyvofen.dict.model.db.dictionary.DictRecordEpsilon;
import com.cyvofen.dict.model.db.dictionary.DictRecordZeta;
import com.cyvofen.dict.model.db.dictionary.DictRecordEta;
import com.cyvofen.dict.model.db.dictionary.DictRecordAlpha;
import com.cyvofen.dict.model.db.dictionary.DictRecordTheta;
import com.cyvofen.dict.model.db.dictionary.DictSRow;
import com.cyvofen.dict.model.db.dictionary.DictTZRow;
import com.cyvofen.dict.model.db.dictionary.DictConvertible;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.Property;

public final class DictLookup {

    private DictLookup() { /* no-op */ }

    /**
     * Returns up to number entries whose word starts with word, or null when word is empty or
     * nothing matches, never an empty list. Each entry with book-map rows gets a bookId and
     * topicId, preferring a row that lists bookId.
     */
    public static List<Dict> search(int bookId, String word, int number) {
        if (TextUtils.isEmpty(word)) {
            return null;
        }

        Class clazz = classFor(word);
        org.greenrobot.greendao.AbstractDao<? extends DictConvertible, Integer> dao = daoFor(clazz);
        // Most frequent words come first and, at equal frequency, shorter words first. Example: at
        // equal freq, for prefix "ca" the word "cat" (3 letters) precedes "cable" (5).
        List<? extends DictConvertible> results = dao
                .queryBuilder()
                .where(ColumnResolver.wordColumn(clazz).like(word + "%"))
                .orderDesc(ColumnResolver.searchColumn(clazz))
                .orderAsc(ColumnResolver.sortOrderColumn(clazz))
                .limit(number)
                .list();
        List<Dict> dicts = Dict.convertList(results);

        // The whole word, compared ignoring case, can be missing from the ranked results, for
        // example when the limit cut it off; only then is it fetched separately. If present
        // anywhere it keeps its ranked position.
        boolean needAddActual = true;
        if (dicts != null) {
            for (Dict dict : dicts) {
                if (dict.word.equalsIgnoreCase(word)) {
                    needAddActual = false;
                    break;
                }
            }
        }

        if (needAddActual) {
            DictConvertible convertible = dao
                    .queryBuilder()
                    .where(ColumnResolver.wordColumn(clazz).eq((Object) word))
                    .unique();

            // unique() yields null when no row has this exact word, and then nothing is added.
            Dict dict = convertible != null ? convertible.toDict() : null;
            if (dict != null) {
                if (dicts == null) {
                    // Nothing is added to this one-element list afterwards.
                    dicts = Collections.singletonList(dict);
                } else {
                    // Inserted at the front, then the last entry is dropped if the list now
                    // exceeds number. Example: number 3 and results [b, c, d] become [a, b, c].
                    dicts.add(0, dict);
                    if (dicts.size() > number) {
                        dicts.remove(dicts.size() - 1);
                    }
                }
            }
        }

        if (dicts == null || dicts.isEmpty()) {
            return null;
        }

        // resolve book and topic info
        List<Integer> wids = new ArrayList<>(dicts.size());
        for (Dict dict : dicts) {
            wids.add(dict.wid);
        }

        Collections.sort(wids);

        // One IN query fetches the book-map rows for all these words; a word may have several rows
        // or none.
        List<WordTopicRecord> topicRecords = getBookMapDao()
                .queryBuilder()
                .where(DictBookMapDao.Properties.Wid.in(wids))
                .list();

        // Maps each wid to its chosen row; a wid may map to null, and such entries keep their
        // bookId and topicId unchanged.
        Map<Integer, WordTopicRecord> widBookMaps = new android.support.v4.util.ArrayMap<>(wids.size());
        if (topicRecords != null) {
            Collections.sort(topicRecords, WordTopicRecord.WID_COMPARATOR);

            // The next wid's scan starts at index, so the rows are read in one forward pass rather
            // than once per wid.
            int index = 0;
            // Example with bookId 5, wids [10, 12] and rows (10: books 3,5), (10: 7), (12: 8): wid
            // 10's first row lists 5 and is chosen with selectBookId 5, its second row is skipped
            // and row 12 sets index to 2; wid 12 finds no 5, reaches the last row and falls back
            // to its own row with selectBookId 8.
            for (Integer wid : wids) {
                // The first row found for this wid, kept as the fallback when no row lists bookId.
                WordTopicRecord firstAdapted = null;

                // iterate from index
                for (int i = index; i < topicRecords.size(); ++i) {
                    WordTopicRecord record = topicRecords.get(i);
                    if (wid == record.wid) {
                        // Once a row is chosen, later rows of the same wid are skipped until a
                        // different wid ends the scan.
                        if (widBookMaps.containsKey(wid)) {
                            continue;
                        }

                        if (firstAdapted == null) {
                            firstAdapted = record;
                        }

                        int[] bookIds = record.getBookIdArray();
                        if (bookIds != null) {
                            for (int bid : bookIds) {
                                // A selectBookId of 0 counts as unset, so the fallback takes the
                                // first book id seen and keeps it through later rows.
                                if (firstAdapted.selectBookId == 0) {
                                    // set the first book id as default
                                    firstAdapted.selectBookId = bid;
                                }

                                // A row listing bookId wins; its selectBookId becomes bookId even
                                // if it was the fallback and already held another id.
                                if (bid == bookId) {
                                    record.selectBookId = bookId;
                                    widBookMaps.put(wid, record);
                                    break;
                                }
                            }
                        }

                        // arriving the tail of search list, and can not match correct record, so pick the first one
                        if (i == topicRecords.size() - 1 && !widBookMaps.containsKey(wid)) {
                            // Reached on the last row when no row of this wid listed bookId, so
                            // the fallback with its first book id is used.
                            widBookMaps.put(wid, firstAdapted);
                        }

                    } else {
                        // record list is sorted, so this wid has no more records
                        index = i;
                        // A wid with no rows at all stops on the first row of another wid and is
                        // mapped to null here.
                        if (!widBookMaps.containsKey(wid)) {
                            widBookMaps.put(wid, firstAdapted);
                        }
                        break;
                    }
                }
            }
        }

        // Copies the chosen row's selectBookId and topicId onto each entry that has one.
        for (Dict dict : dicts) {
            WordTopicRecord record = widBookMaps.get(dict.wid);
            if (record != null) {
                dict.bookId = record.selectBookId;
                dict.topicId = record.topicId;
            }
        }

        return dicts;
    }

    /**
     * Returns the first row whose word equals word under SQLite's NOCASE collation, which folds
     * ASCII case only, or null for an empty word or no match.
     */
    public static Dict findExact(String word) {
        Dict dict = null;

        if (!TextUtils.isEmpty(word)) {
            Class clazz = classFor(word);
            // The condition is raw SQL, so the word is quoted and escaped with sqlEscapeString
            // before being embedded next to the column name from ColumnResolver.
            List<? extends DictConvertible> retList = daoFor(clazz)
                    .queryBuilder()
                    .where(new WhereCondition.StringCondition(ColumnResolver.wordColumn(clazz).columnName + "=" + DatabaseUtils.sqlEscapeString(word) + " COLLATE NOCASE"))
                    .list();

            // If several rows match, the first one returned is used; no ordering is applied.
            if (!CollectionUtils.isEmpty(retList)) {
                dict = retList.get(0).toDict();
            }
        }

        return dict;
    }

    // words are split over tables by their first letter
    private static Class classFor(@NonNull String word) {
        // Only the lowercased first character decides the table. Example: "Sun" gives 's' and
        // DictSRow, while "Tree" or a word starting with a digit falls through to DictTZRow.
        char c = word.toLowerCase().charAt(0);
        if (c >= 'a' && c <= 'b') {
            return DictRecordAlpha.class;
        } else if (c == 'c') {
            return DictRecordDelta.class;
        } else if (c >= 'd' && c <= 'f') {
            return DictRecordEpsilon.class;
        } else if (c >= 'g' && c <= 'k') {
            return DictRecordZeta.class;
        } else if (c >= 'l' && c <= 'o') {
            return DictRecordEta.class;
        } else if (c >= 'p' && c <= 'r') {
            return DictRecordTheta.class;
        } else if (c == 's') {
            return DictSRow.class;
        } else {
            return DictTZRow.class;
        }
    }

    private static org.greenrobot.greendao.AbstractDao<? extends DictConvertible, Integer> daoFor(Class clazz) {
        // The session is used as getSession returns it, with no null check, so initDictionaryAsync
        // must have completed first.
        BaseDaoSession session = DatabaseManager.getInstance().getSession(DatabaseManager.TYPE_DICTIONARY);

        if (clazz == DictRecordAlpha.class) {
            return session.getDictABDao();
        } else if (clazz == DictRecordDelta.class) {
            return session.getDictCDao();
        } else if (clazz == DictRecordEpsilon.class) {
            return session.getDictDFDao();
        } else if (clazz == DictRecordZeta.class) {
            return session.getDictGKDao();
        } else if (clazz == DictRecordEta.class) {
            return session.getDictLODao();
        } else if (clazz == DictRecordTheta.class) {
            return session.getDictPRDao();
        } else if (clazz == DictSRow.class) {
            return session.getDictSDao();
        } else if (clazz == DictTZRow.class) {
            return session.getDictTZDao();
        } else {
            // Unknown classes fall back to the t–z table, matching classFor's default.
            return session.getDictTZDao();
        }
    }

    /** The daos of the eight tables the alphabet is split over, a to z. */
    public static org.greenrobot.greendao.AbstractDao[] allDaos() {
        // The order follows classFor's letter ranges, a–b first and t–z last.
        BaseDaoSession session = DatabaseManager.getInstance().getSession(DatabaseManager.TYPE_DICTIONARY);
        return new org.greenrobot.greendao.AbstractDao[] {
                session.getDictABDao(), session.getDictCDao(), session.getDictDFDao(), session.getDictGKDao(),
                session.getDictLODao(), session.getDictPRDao(), session.getDictSDao(), session.getDictTZDao()};
    }

    private static DictBookMapDao getBookMapDao() {
        // The book-map table lives in the same dictionary database as the word tables.
        return DatabaseManager.getInstance().getSession(DatabaseManager.TYPE_DICTIONARY).getDictBookMapDao();
    }

    /**
     * Each resolver maps a record class to the column Property of that table's DAO; the constants
     * are named differently per DAO (Word, word, WORD), so one cannot serve all tables. Unknown
     * classes resolve to the t–z table's column.
     */
    private static class ColumnResolver {

        public static Property primaryKeyColumn(Class clazz) {
            if (clazz == DictRecordAlpha.class) {
                return DictABDao.Properties.Wid;
            } else if (clazz == DictRecordDelta.class) {
                return DictCDao.Properties.Wid;
            } else if (clazz == DictRecordEpsilon.class) {
                return DictDFDao.Properties.wid;
            } else if (clazz == DictRecordZeta.class) {
                return DictGKDao.Properties.wid;
            } else if (clazz == DictRecordEta.class) {
                return DictLODao.Properties.wid;
            } else if (clazz == DictRecordTheta.class) {
                return DictPRDao.Properties.wid;
            } else if (clazz == DictSRow.class) {
                return DictSDao.Properties.WID;
            } else if (clazz == DictTZRow.class) {
                return DictTZDao.Properties.WID;
            } else {
                return DictTZDao.Properties.WID;
            }
        }

        /**
         * Used for the LIKE and equality conditions in search and for the raw column name in
         * findExact.
         */
        public static Property wordColumn(Class clazz) {
            if (clazz == DictRecordAlpha.class) {
                return DictABDao.Properties.Word;
            } else if (clazz == DictRecordDelta.class) {
                return DictCDao.Properties.Word;
            } else if (clazz == DictRecordEpsilon.class) {
                return DictDFDao.Properties.word;
            } else if (clazz == DictRecordZeta.class) {
                return DictGKDao.Properties.word;
            } else if (clazz == DictRecordEta.class) {
                return DictLODao.Properties.word;
            } else if (clazz == DictRecordTheta.class) {
                return DictPRDao.Properties.word;
            } else if (clazz == DictSRow.class) {
                return DictSDao.Properties.WORD;
            } else if (clazz == DictTZRow.class) {
                return DictTZDao.Properties.WORD;
            } else {
                return DictTZDao.Properties.WORD;
            }
        }

        /**
         * Resolves to the same word column as wordColumn for every table.
         */
        public static Property indexColumn(Class clazz) {
            if (clazz == DictRecordAlpha.class) {
                return DictABDao.Properties.Word;
            } else if (clazz == DictRecordDelta.class) {
                return DictCDao.Properties.Word;
            } else if (clazz == DictRecordEpsilon.class) {
                return DictDFDao.Properties.word;
            } else if (clazz == DictRecordZeta.class) {
                return DictGKDao.Properties.word;
            } else if (clazz == DictRecordEta.class) {
                return DictLODao.Properties.word;
            } else if (clazz == DictRecordTheta.class) {
                return DictPRDao.Properties.word;
            } else if (clazz == DictSRow.class) {
                return DictSDao.Properties.WORD;
            } else if (clazz == DictTZRow.class) {
                return DictTZDao.Properties.WORD;
            } else {
                return DictTZDao.Properties.WORD;
            }
        }

        public static Property detailColumn(Class clazz) {
            if (clazz == DictRecordAlpha.class) {
                return DictABDao.Properties.MeanCn;
            } else if (clazz == DictRecordDelta.class) {
                return DictCDao.Properties.MeanCn;
            } else if (clazz == DictRecordEpsilon.class) {
                return DictDFDao.Properties.meanCn;
            } else if (clazz == DictRecordZeta.class) {
                return DictGKDao.Properties.meanCn;
            } else if (clazz == DictRecordEta.class) {
                return DictLODao.Properties.meanCn;
            } else if (clazz == DictRecordTheta.class) {
                return DictPRDao.Properties.meanCn;
            } else if (clazz == DictSRow.class) {
                return DictSDao.Properties.MEAN_CN;
            } else if (clazz == DictTZRow.class) {
                return DictTZDao.Properties.MEAN_CN;
            } else {
                return DictTZDao.Properties.MEAN_CN;
            }
        }

        /**
         * The frequency column, sorted descending by search.
         */
        public static Property searchColumn(Class clazz) {
            if (clazz == DictRecordAlpha.class) {
                return DictABDao.Properties.Freq;
            } else if (clazz == DictRecordDelta.class) {
                return DictCDao.Properties.Freq;
            } else if (clazz == DictRecordEpsilon.class) {
                return DictDFDao.Properties.freq;
            } else if (clazz == DictRecordZeta.class) {
                return DictGKDao.Properties.freq;
            } else if (clazz == DictRecordEta.class) {
                return DictLODao.Properties.freq;
            } else if (clazz == DictRecordTheta.class) {
                return DictPRDao.Properties.freq;
            } else if (clazz == DictSRow.class) {
                return DictSDao.Properties.FREQ;
            } else if (clazz == DictTZRow.class) {
                return DictTZDao.Properties.FREQ;
            } else {
                return DictTZDao.Properties.FREQ;
            }
        }

        /**
         * The word-length column, the secondary ascending sort in search.
         */
        public static Property sortOrderColumn(Class clazz) {
            if (clazz == DictRecordAlpha.class) {
                return DictABDao.Properties.WordLength;
            } else if (clazz == DictRecordDelta.class) {
                return DictCDao.Properties.WordLength;
            } else if (clazz == DictRecordEpsilon.class) {
                return DictDFDao.Properties.wordLength;
            } else if (clazz == DictRecordZeta.class) {
                return DictGKDao.Properties.wordLength;
            } else if (clazz == DictRecordEta.class) {
                return DictLODao.Properties.wordLength;
            } else if (clazz == DictRecordTheta.class) {
                return DictPRDao.Properties.wordLength;
            } else if (clazz == DictSRow.class) {
                return DictSDao.Properties.WORD_LENGTH;
            } else if (clazz == DictTZRow.class) {
                return DictTZDao.Properties.WORD_LENGTH;
            } else {
                return DictTZDao.Properties.WORD_LENGTH;
            }
        }
    }

}
