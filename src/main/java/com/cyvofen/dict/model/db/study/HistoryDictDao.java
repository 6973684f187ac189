/*
 * Maps HistoryDict objects to rows of history_dict through greenDAO's AbstractDao. The table has
 * no primary key, so the key type is Void and every key method returns null or false. Rows are
 * written through bindValues and rebuilt through the two readEntity forms. All of these rely on
 * one column order, book_id at 0 through lookup_time at 8, the same as the Properties ordinals;
 * bindValues adds 1 to each, because statement parameters start at 1 while cursor offsets start at
 * 0.
 */
package com.cyvofen.dict.model.db.study;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvofen.dict.model.db.base.BaseDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "history_dict".
*/
public class HistoryDictDao extends AbstractDao<HistoryDict, Void> {

    public static final String TABLENAME = "history_dict";

    /**
     * Properties of entity HistoryDict.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Every property passes false for the primary-key flag, which matches the table having no
         * key column.
         */
        public final static Property bookId = new Property(0, int.class, "bookId", false, "book_id");
        public final static Property topicId = new Property(1, int.class, "topicId", false, "topic_id");
        public final static Property wid = new Property(2, int.class, "wid", false, "wid");
        public final static Property word = new Property(3, String.class, "word", false, "word");
        public final static Property accent = new Property(4, String.class, "accent", false, "accent");
        public final static Property meanCn = new Property(5, String.class, "meanCn", false, "mean_cn");
        public final static Property freq = new Property(6, float.class, "freq", false, "freq");
        public final static Property wordLength = new Property(7, int.class, "wordLength", false, "word_length");
        public final static Property lookupTime = new Property(8, long.class, "lookupTime", false, "lookup_time");
    }


    public HistoryDictDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryDictDao(DaoConfig config, BaseDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // word, accent and mean_cn are the only nullable columns; freq is stored as REAL and the
        // rest as INTEGER NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"history_dict\" (" + //
                "\"book_id\" INTEGER NOT NULL ," + // 0: bookId
                "\"topic_id\" INTEGER NOT NULL ," + // 1: topicId
                "\"wid\" INTEGER NOT NULL ," + // 2: wid
                "\"word\" TEXT," + // 3: word
                "\"accent\" TEXT," + // 4: accent
                "\"mean_cn\" TEXT," + // 5: meanCn
                "\"freq\" REAL NOT NULL ," + // 6: freq
                "\"word_length\" INTEGER NOT NULL ," + // 7: wordLength
                "\"lookup_time\" INTEGER NOT NULL );"); // 8: lookupTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"history_dict\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryDict entity) {
        // Clearing resets every parameter to NULL, so a null string below simply stays unbound and
        // is stored as NULL; without the clear, a reused statement would still hold the previous
        // row's string in that slot.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getBookId());
        stmt.bindLong(2, entity.getTopicId());
        stmt.bindLong(3, entity.getWid());
 
        // For example, a record whose word is null leaves parameter 4 as NULL, and readEntity's
        // isNull check turns it back into null.
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(4, word);
        }
 
        String accent = entity.getAccent();
        if (accent != null) {
            stmt.bindString(5, accent);
        }
 
        String meanCn = entity.getMeanCn();
        if (meanCn != null) {
            stmt.bindString(6, meanCn);
        }
        // The float widens to a double for binding, so 0.5f binds as 0.5, and readEntity narrows
        // it back with getFloat.
        stmt.bindDouble(7, entity.getFreq());
        stmt.bindLong(8, entity.getWordLength());
        stmt.bindLong(9, entity.getLookupTime());
    }

    /**
     * Same binding as the DatabaseStatement form, for the platform SQLiteStatement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryDict entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getBookId());
        stmt.bindLong(2, entity.getTopicId());
        stmt.bindLong(3, entity.getWid());
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(4, word);
        }
 
        String accent = entity.getAccent();
        if (accent != null) {
            stmt.bindString(5, accent);
        }
 
        String meanCn = entity.getMeanCn();
        if (meanCn != null) {
            stmt.bindString(6, meanCn);
        }
        stmt.bindDouble(7, entity.getFreq());
        stmt.bindLong(8, entity.getWordLength());
        stmt.bindLong(9, entity.getLookupTime());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so null is returned for every row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HistoryDict readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so a query that places these nine columns after
        // other columns passes the index of book_id; the arguments follow the HistoryDict
        // constructor's order.
        HistoryDict entity = new HistoryDict( //
            cursor.getInt(offset + 0), // bookId
            cursor.getInt(offset + 1), // topicId
            cursor.getInt(offset + 2), // wid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // word
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // accent
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // meanCn
            cursor.getFloat(offset + 6), // freq
            cursor.getInt(offset + 7), // wordLength
            cursor.getLong(offset + 8) // lookupTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoryDict entity, int offset) {
        // Fills an existing entity in place, with the same reads and null checks as the
        // constructor form.
        entity.setBookId(cursor.getInt(offset + 0));
        entity.setTopicId(cursor.getInt(offset + 1));
        entity.setWid(cursor.getInt(offset + 2));
        entity.setWord(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAccent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMeanCn(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFreq(cursor.getFloat(offset + 6));
        entity.setWordLength(cursor.getInt(offset + 7));
        entity.setLookupTime(cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(HistoryDict entity, long rowId) {
        // The table has no primary key
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HistoryDict entity) {
        // No key exists, so null is returned for any entity, including null.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HistoryDict entity) {
        // Reports no key for every entity, because the table defines none.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
