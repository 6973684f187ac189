/*
 * Stores and loads DictRecordAlpha rows in the SQLite table dict_a_b through greenDAO's
 * AbstractDao, keyed by the integer wid. The static createTable and dropTable build or remove the
 * schema and its word/freq index. bindValues writes an entity's six fields into a statement, and
 * the two readEntity forms read them back from a cursor. Properties, the CREATE TABLE column list,
 * the bind indexes and the cursor offsets all share one column order, so a change to one must be
 * made in all four.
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
 * DAO for table "dict_a_b".
*/
public class DictABDao extends AbstractDao<DictRecordAlpha, Integer> {

    public static final String TABLENAME = "dict_a_b";

    /**
     * Properties of entity DictAB.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, equal to the cursor offset read in
         * readEntity and one less than the bind index; only wid is flagged as the primary key.
         */
        public final static Property Wid = new Property(0, int.class, "wid", true, "wid");
        public final static Property Word = new Property(1, String.class, "word", false, "word");
        public final static Property Accent = new Property(2, String.class, "accent", false, "accent");
        public final static Property MeanCn = new Property(3, String.class, "meanCn", false, "mean_cn");
        public final static Property Freq = new Property(4, float.class, "freq", false, "freq");
        public final static Property WordLength = new Property(5, int.class, "wordLength", false, "word_length");
    }


    public DictABDao(DaoConfig config) {
        super(config);
    }

    public DictABDao(DaoConfig config, BaseDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, both the table and the index statements get IF NOT EXISTS, so
        // running this on an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // freq and word_length are NOT NULL to match the primitive float and int fields; the three
        // TEXT columns may be NULL. The index on word then freq serves lookups by word ordered by
        // freq.
        db.execSQL("CREATE TABLE " + constraint + "\"dict_a_b\" (" + //
                "\"wid\" INTEGER PRIMARY KEY NOT NULL ," + // 0: wid
                "\"word\" TEXT," + // 1: word
                "\"accent\" TEXT," + // 2: accent
                "\"mean_cn\" TEXT," + // 3: meanCn
                "\"freq\" REAL NOT NULL ," + // 4: freq
                "\"word_length\" INTEGER NOT NULL );"); // 5: wordLength
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "dict_a_b_word_freq_index ON \"dict_a_b\"" +
                " (\"word\" ASC,\"freq\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"dict_a_b\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DictRecordAlpha entity) {
        // Clearing resets every parameter to NULL, so a null word, accent or meanCn, which is
        // skipped below, is stored as NULL rather than a value left from the previous bind.
        stmt.clearBindings();
        // Bind indexes are 1-based: wid 1, word 2, accent 3, meanCn 4, freq 5 (as double),
        // word_length 6.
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
    protected final void bindValues(SQLiteStatement stmt, DictRecordAlpha entity) {
        // Same binding for the raw Android statement type; both overloads must stay identical.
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
        // With offset 6, for a row whose own columns start after six others, wid is read from
        // column 6.
        return cursor.getInt(offset + 0);
    }

    public DictRecordAlpha readEntity(Cursor cursor, int offset) {
        // Each string column is checked with isNull so SQL NULL becomes Java null; the arguments
        // follow the constructor's parameter order.
        DictRecordAlpha entity = new DictRecordAlpha( //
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
    public void readEntity(Cursor cursor, DictRecordAlpha entity, int offset) {
        entity.setWid(cursor.getInt(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMeanCn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFreq(cursor.getFloat(offset + 4));
        entity.setWordLength(cursor.getInt(offset + 5));
    }

    @Override
    protected final Integer updateKeyAfterInsert(DictRecordAlpha entity, long rowId) {
        // Returns wid and ignores rowId, because wid is the INTEGER PRIMARY KEY the row was
        // inserted with.
        return entity.getWid();
    }

    @Override
    public Integer getKey(DictRecordAlpha entity) {
        if (entity != null) {
            return entity.getWid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DictRecordAlpha entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
