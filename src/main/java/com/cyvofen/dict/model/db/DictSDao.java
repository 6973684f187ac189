/*
 * Maps DictSEntity objects to rows of the SQLite table dict_s through greenDAO's AbstractDao, with
 * the int topic_id as key. The schema methods create and drop the table and its word/freq index,
 * bindValues fills write statements from an entity, and readEntity fills entities from cursor
 * rows. The Properties ordinals, column order in createTable, bind indices (ordinal plus one) and
 * cursor offsets describe the same layout and have to change together.
 */
package com.cyvofen.dict.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvofen.dict.model.db.dict.DictSEntity;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "dict_s".
*/
public class DictSDao extends org.greenrobot.greendao.AbstractDao<DictSEntity, Integer>  {

    public static final String TABLENAME = "dict_s";

    /**
     * Properties of entity DictSEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal passed first is the position of the column in createTable and in every
         * cursor read; TopicId alone is marked as the primary key.
         */
        public final static Property TopicId = new Property(0, int.class, "topic_id", true, "topic_id");
        public final static Property Word = new Property(1, String.class, "word", false, "word");
        public final static Property Accent = new Property(2, String.class, "accent", false, "accent");
        public final static Property MeanCn = new Property(3, String.class, "meanCn", false, "mean_cn");
        /**
         * Kept as float in Java but as REAL in SQLite, so each write widens it to double and each
         * read narrows it back.
         */
        public final static Property Freq = new Property(4, float.class, "freq", false, "freq");
        public final static Property WordLength = new Property(5, int.class, "wordLength", false, "word_length");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }


    public DictSDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public DictSDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // When ifNotExists is false, calling this on a database that already has dict_s or its
        // index fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"dict_s\" (" + //
                "\"topic_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: topicId
                "\"word\" TEXT," + // 1: word
                "\"accent\" TEXT," + // 2: accent
                "\"mean_cn\" TEXT," + // 3: meanCn
                "\"freq\" REAL NOT NULL ," + // 4: freq
                "\"word_length\" INTEGER NOT NULL );"); // 5: wordLength
        // The index is on word then freq, so lookups by word can use it and get rows for one word
        // in ascending freq order.
        db.execSQL("CREATE INDEX " + constraint + "dict_s_word_freq_index ON \"dict_s\"" +
                " (\"word\" ASC,\"freq\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // Dropping the table also removes its index in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"dict_s\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, DictSEntity entity) {
        // Clearing first matters because null text fields are left unbound; on a reused statement
        // they would otherwise carry the last entity's value instead of NULL.
        stmt.clearBindings();
 
        // Statement parameters start at 1, so each index is the Properties ordinal plus one, e.g.
        // accent (ordinal 2) binds at 3.
        stmt.bindLong(1, entity.getTopicId());
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
 
        String accent = entity.getAccent();
        if (accent != null) {
            stmt.bindString(3, accent);
        }
 
        String meanCn = entity.getMeanCn();
        if (meanCn != null) {
            stmt.bindString(4, meanCn);
        }
        // The two primitive fields are bound unconditionally, as their columns are NOT NULL.
        stmt.bindDouble(5, entity.getFreq());
        stmt.bindLong(6, entity.getWordLength());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DictSEntity entity) {
        // Overload for Android's SQLiteStatement; its index layout must match the one above.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getTopicId());
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
 
        String accent = entity.getAccent();
        if (accent != null) {
            stmt.bindString(3, accent);
        }
 
        String meanCn = entity.getMeanCn();
        if (meanCn != null) {
            stmt.bindString(4, meanCn);
        }
        stmt.bindDouble(5, entity.getFreq());
        stmt.bindLong(6, entity.getWordLength());
    }

    /** @inheritdoc */
    @Override
    public Integer readKey(Cursor cursor, int offset) {
        return cursor.getInt(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DictSEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal; with offset 0, topicId is column 0 and freq
        // column 4.
        DictSEntity entity = new DictSEntity( //
            cursor.getInt(offset + 0), // topicId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // word
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accent
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // meanCn
            cursor.getFloat(offset + 4), // freq
            cursor.getInt(offset + 5) // wordLength
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DictSEntity entity, int offset) {
        // Refills an existing entity rather than allocating one, using the same offsets and null
        // handling as above.
        entity.setTopicId(cursor.getInt(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMeanCn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFreq(cursor.getFloat(offset + 4));
        entity.setWordLength(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Integer updateKeyAfterInsert(DictSEntity entity, long rowId) {
        // The rowId is not used: an INTEGER PRIMARY KEY column is SQLite's rowid, so topicId
        // already is the row's key.
        return entity.getTopicId();
    }
  
    /** @inheritdoc */
    @Override
    public Integer getKey(DictSEntity entity) {
        // A null entity gives a null key, otherwise topicId is boxed.
        if(entity != null) {
            return entity.getTopicId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DictSEntity entity) {
          // Throws for every entity, since the primitive int key cannot be absent.
          throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
    
}
