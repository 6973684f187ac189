/*
 * Maps HistoryDictEntity objects to rows of the SQLite table history_dict through greenDAO's
 * AbstractDao. Unlike the dictionary tables it has no primary key: the key type is Void, readKey,
 * getKey and updateKeyAfterInsert return null and hasKey returns false, so rows are written and
 * read but never identified by key. Each row holds a book id, the word fields and a long
 * lookup_time, in an order shared by Properties, createTable, the bind indices and the cursor
 * offsets.
 */
package com.cyvofen.dict.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvofen.dict.model.db.study.HistoryDictEntity;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "history_dict".
*/
public class HistoryDictDao extends org.greenrobot.greendao.AbstractDao<HistoryDictEntity, Void>  {

    public static final String TABLENAME = "history_dict";

    /**
     * Properties of entity HistoryDictEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals follow the CREATE TABLE order; no property is flagged as primary key, so
         * topicId is an ordinary column here and may repeat.
         */
        public final static Property BookId = new Property(0, int.class, "bookId", false, "book_id");
        public final static Property TopicId = new Property(1, int.class, "topicId", false, "topic_id");
        public final static Property Word = new Property(2, String.class, "word", false, "word");
        public final static Property Accent = new Property(3, String.class, "accent", false, "accent");
        public final static Property MeanCn = new Property(4, String.class, "meanCn", false, "mean_cn");
        public final static Property Freq = new Property(5, float.class, "freq", false, "freq");
        public final static Property WordLength = new Property(6, int.class, "wordLength", false, "word_length");
        /**
         * Stored as INTEGER and read with getLong, so the full 64-bit value survives the round
         * trip.
         */
        public final static Property LookupTime = new Property(7, long.class, "lookupTime", false, "lookup_time");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }


    public HistoryDictDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public HistoryDictDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails if history_dict already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY or UNIQUE constraint, so the same word may be inserted any number of
        // times; SQLite still gives each row a hidden rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"history_dict\" (" + //
                "\"book_id\" INTEGER NOT NULL ," + // 0: bookId
                "\"topic_id\" INTEGER NOT NULL ," + // 1: topicId
                "\"word\" TEXT," + // 2: word
                "\"accent\" TEXT," + // 3: accent
                "\"mean_cn\" TEXT," + // 4: meanCn
                "\"freq\" REAL NOT NULL ," + // 5: freq
                "\"word_length\" INTEGER NOT NULL ," + // 6: wordLength
                "\"lookup_time\" INTEGER NOT NULL );"); // 7: lookupTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"history_dict\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, HistoryDictEntity entity) {
        // Clearing first leaves skipped null strings as NULL instead of whatever a reused
        // statement held before.
        stmt.clearBindings();
        // Every index is one higher than in the dictionary DAOs because book_id takes parameter 1:
        // topic_id is 2, word 3, lookup_time 8.
        stmt.bindLong(1, entity.getBookId());
        stmt.bindLong(2, entity.getTopicId());
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(3, word);
        }
 
        String accent = entity.getAccent();
        if (accent != null) {
            stmt.bindString(4, accent);
        }
 
        String meanCn = entity.getMeanCn();
        if (meanCn != null) {
            stmt.bindString(5, meanCn);
        }
        // freq goes in as double and comes back through getFloat, narrowing to float again.
        stmt.bindDouble(6, entity.getFreq());
        stmt.bindLong(7, entity.getWordLength());
        stmt.bindLong(8, entity.getLookupTime());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryDictEntity entity) {
        // Mirror of the overload above for Android's SQLiteStatement; both must bind the same
        // indices.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBookId());
        stmt.bindLong(2, entity.getTopicId());
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(3, word);
        }
 
        String accent = entity.getAccent();
        if (accent != null) {
            stmt.bindString(4, accent);
        }
 
        String meanCn = entity.getMeanCn();
        if (meanCn != null) {
            stmt.bindString(5, meanCn);
        }
        stmt.bindDouble(6, entity.getFreq());
        stmt.bindLong(7, entity.getWordLength());
        stmt.bindLong(8, entity.getLookupTime());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read at offset.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HistoryDictEntity readEntity(Cursor cursor, int offset) {
        // Reads at offset plus ordinal: with offset 0, bookId is column 0 and lookupTime column 7.
        HistoryDictEntity entity = new HistoryDictEntity( //
            cursor.getInt(offset + 0), // bookId
            cursor.getInt(offset + 1), // topicId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // word
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // accent
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // meanCn
            cursor.getFloat(offset + 5), // freq
            cursor.getInt(offset + 6), // wordLength
            cursor.getLong(offset + 7) // lookupTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoryDictEntity entity, int offset) {
        // Refills an existing entity field by field using the same offsets as the constructor
        // path.
        entity.setBookId(cursor.getInt(offset + 0));
        entity.setTopicId(cursor.getInt(offset + 1));
        entity.setWord(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAccent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMeanCn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFreq(cursor.getFloat(offset + 5));
        entity.setWordLength(cursor.getInt(offset + 6));
        entity.setLookupTime(cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(HistoryDictEntity entity, long rowId) {
        // The rowId SQLite assigned is discarded because the entity has no key field to receive
        // it.
        return null;
    }
  
    /** @inheritdoc */
    @Override
    public Void getKey(HistoryDictEntity entity) {
        // Null for every argument, including a null entity.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HistoryDictEntity entity) {
        // False for every entity, since there is no key to hold.
        return false;
    }
    
}
