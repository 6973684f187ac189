/*
 * Persists DictRecordDelta entities in the SQLite table dict_c with greenDAO's AbstractDao, using
 * the integer wid as primary key. createTable sets up the table plus an index on word and freq,
 * and dropTable removes the table. bindValues copies the six entity fields into statement
 * parameters, and readEntity copies them back out of a cursor row, either into a new object or
 * into an existing one. All of these follow the column order of Properties, so any new or moved
 * column must be updated everywhere at once.
 */
package com.cyvofen.dict.model.db.dictionary;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvofen.dict.model.db.base.BaseDaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "dict_c".
*/
public class DictCDao extends AbstractDao<DictRecordDelta, Integer> {

    public static final String TABLENAME = "dict_c";

    /**
     * Properties of entity DictC.
     */
    public static class Properties {
        /**
         * Each ordinal is both the column's position in CREATE TABLE and its offset in readEntity;
         * bindValues uses the ordinal plus one.
         */
        public final static Property Wid = new Property(0, int.class, "wid", true, "wid");
        public final static Property Word = new Property(1, String.class, "word", false, "word");
        public final static Property Accent = new Property(2, String.class, "accent", false, "accent");
        public final static Property MeanCn = new Property(3, String.class, "meanCn", false, "mean_cn");
        public final static Property Freq = new Property(4, float.class, "freq", false, "freq");
        public final static Property WordLength = new Property(5, int.class, "wordLength", false, "word_length");
    }


    public DictCDao(DaoConfig config) {
        super(config);
    }

    public DictCDao(DaoConfig config, BaseDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to the table and the index, so with ifNotExists true a second
        // call neither fails nor duplicates anything.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // wid is an INTEGER PRIMARY KEY, so it doubles as SQLite's row id. freq and word_length
        // are NOT NULL to suit their primitive types, and the text columns accept NULL. The word,
        // freq index helps queries that filter by word and sort by freq.
        db.execSQL("CREATE TABLE " + constraint + "\"dict_c\" (" + //
                "\"wid\" INTEGER PRIMARY KEY NOT NULL ," + // 0: wid
                "\"word\" TEXT," + // 1: word
                "\"accent\" TEXT," + // 2: accent
                "\"mean_cn\" TEXT," + // 3: meanCn
                "\"freq\" REAL NOT NULL ," + // 4: freq
                "\"word_length\" INTEGER NOT NULL );"); // 5: wordLength
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "dict_c_word_freq_index ON \"dict_c\"" +
                " (\"word\" ASC,\"freq\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"dict_c\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DictRecordDelta entity) {
        // Because clearBindings resets all parameters to NULL, skipping the bind of a null string
        // leaves that column NULL, not the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getWid());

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
        // Position 5 takes freq as a double and 6 takes the word length as a long; positions 1 to
        // 4 were filled above.
        stmt.bindDouble(5, entity.getFreq());
        stmt.bindLong(6, entity.getWordLength());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DictRecordDelta entity) {
        // Identical logic for SQLiteStatement; changing one overload without the other would make
        // rows differ by write path.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getWid());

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

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // The key column sits at offset; for example, offset 3 reads wid from the fourth column of
        // the row.
        return cursor.getInt(offset + 0);
    }

    public DictRecordDelta readEntity(Cursor cursor, int offset) {
        // String columns go through isNull to map SQL NULL to null; numeric columns are NOT NULL
        // and are read directly.
        DictRecordDelta entity = new DictRecordDelta( //
                cursor.getInt(offset + 0), // wid
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // word
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accent
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // meanCn
                cursor.getFloat(offset + 4), // freq
                cursor.getInt(offset + 5) // wordLength
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DictRecordDelta entity, int offset) {
        // Overwrites every field of the given entity from the same offsets used when constructing
        // one.
        entity.setWid(cursor.getInt(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMeanCn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFreq(cursor.getFloat(offset + 4));
        entity.setWordLength(cursor.getInt(offset + 5));
    }

    @Override
    protected final Integer updateKeyAfterInsert(DictRecordDelta entity, long rowId) {
        // The inserted row's key is the entity's wid; rowId is unused because wid is the primary
        // key.
        return entity.getWid();
    }

    @Override
    public Integer getKey(DictRecordDelta entity) {
        if (entity != null) {
            return entity.getWid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DictRecordDelta entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
