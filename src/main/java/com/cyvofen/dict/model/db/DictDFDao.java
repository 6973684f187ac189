/*
 * Converts between DictDF objects and rows of the SQLite table dict_d_f, whose primary key is the
 * int topic_id. The static createTable and dropTable methods assemble DDL strings, adding an
 * ascending (word, freq) index on creation, and hand them to db. Two overloads, one for c_2 and
 * one for SQLiteStatement, bind the entity fields to statement positions 1 to 6. The cursor
 * methods rebuild them from columns offset+0 to offset+5. Column order is shared by position
 * across all of these, so a change to one must be repeated in the others.
 */
package com.cyvofen.dict.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvofen.dict.model.db.entity.DictDF;

import org.a.a.d.c_2;
import org.a.a.i_2;

public class DictDFDao extends org.a.a.a_2<DictDF, Integer> {

    /**
     * The CREATE, INDEX and DROP strings below spell out dict_d_f themselves, so a rename must
     * change them too.
     */
    public static final String TABLENAME = "dict_d_f";

    /**
     * Properties of entity DictDF.
    */
    public static class Properties {
        public final static i_2 TopicId = new i_2(0, int.class, "topic_id", true, "topic_id");
        public final static i_2 Word = new i_2(1, String.class, "word", false, "word");
        public final static i_2 Accent = new i_2(2, String.class, "accent", false, "accent");
        public final static i_2 MeanCn = new i_2(3, String.class, "meanCn", false, "mean_cn");
        public final static i_2 Freq = new i_2(4, float.class, "freq", false, "freq");
        public final static i_2 WordLength = new i_2(5, int.class, "wordLength", false, "word_length");
    }


    public DictDFDao(org.a.a.f.a_2 config) {
        super(config);
    }
    
    public DictDFDao(org.a.a.f.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.a.a.d.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // word, accent and mean_cn may be NULL, while freq and word_length are NOT NULL, matching
        // the primitive float and int the entity stores them in.
        db.a("CREATE TABLE " + constraint + "\"dict_d_f\" (" +
                "\"topic_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: topicId
                "\"word\" TEXT," + // 1: word
                "\"accent\" TEXT," + // 2: accent
                "\"mean_cn\" TEXT," + // 3: meanCn
                "\"freq\" REAL NOT NULL ," + // 4: freq
                "\"word_length\" INTEGER NOT NULL );"); // 5: wordLength

        // create index for search: word_freq_index
        db.a("CREATE INDEX " + constraint + "dict_d_f_word_freq_index ON " +
                "\"dict_d_f\" (\"word\" ASC,\"freq\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.a.a.d.a_2 db, boolean ifExists) {
        // With ifExists false, this fails when the table is absent; SQLite drops
        // dict_d_f_word_freq_index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"dict_d_f\"";
        db.a(sql);
    }

    @Override
    protected final void a(c_2 stmt, DictDF entity) {
        stmt.d();

        stmt.a(1, entity.getTopicId());
 
        String word = entity.getWord();
        if (word != null) {
            stmt.a(2, word);
        }
 
        String accent = entity.getAccent();
        if (accent != null) {
            stmt.a(3, accent);
        }
 
        String meanCn = entity.getMeanCn();
        if (meanCn != null) {
            stmt.a(4, meanCn);
        }
        stmt.a(5, entity.getFreq());
        stmt.a(6, entity.getWordLength());
    }

    @Override
    protected final void a(SQLiteStatement stmt, DictDF entity) {
        // Only non-null strings are bound below, so clearing first keeps a reused statement from
        // carrying an earlier entity's word, accent or meanCn into this one.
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

    @Override
    public Integer a(Cursor cursor, int offset) {
        // Reads just the key column. offset lets these six columns start partway into a wider row;
        // offset 4, for example, reads the key from column 4.
        return cursor.getInt(offset + 0);
    }    
    
    @Override
    public DictDF b(Cursor cursor, int offset) {
        DictDF entity = new DictDF(
            cursor.getInt(offset + 0), // topicId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // word
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accent
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // meanCn
            cursor.getFloat(offset + 4), // freq
            cursor.getInt(offset + 5) // wordLength
        );
        return entity;
    }
     
    @Override
    public void a(Cursor cursor, DictDF entity, int offset) {
        // Uses the same column mapping as b but applies it to an existing instance, so the two
        // methods must change together.
        entity.setTopicId(cursor.getInt(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMeanCn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFreq(cursor.getFloat(offset + 4));
        entity.setWordLength(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Integer a(DictDF entity, long rowId) {
        return entity.getTopicId();
    }
     
    @Override
    public Integer a(DictDF entity) {
        // A null entity gives a null key; a non-null one always gives its boxed topicId, since an
        // int cannot be null.
        return entity != null ? entity.getTopicId() : null;    
    }
    
    @Override    
    protected final boolean a() {
        return true;
    }
    
    @Override
    public boolean b(DictDF entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
    
}
