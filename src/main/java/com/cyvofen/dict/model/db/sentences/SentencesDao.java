/*
 * Maps WordToSentences entities to a two-column SQLite table keyed by the word text, through
 * greenDAO's AbstractDao. Static createTable and dropTable manage the schema. bindValues writes an
 * entity's fields into statements by parameter position, and readKey and readEntity read them back
 * from a cursor starting at a column offset. Property ordinals 0 and 1, bind positions 1 and 2 and
 * cursor offsets +0 and +1 all describe the same column order, so they must change together.
 */
package com.cyvofen.dict.model.db.sentences;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvofen.dict.model.db.base.BaseDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Table "word_to_sentences".
*/
public class SentencesDao extends AbstractDao<WordToSentences, String> {

    public static final String TABLENAME = "word_to_sentences";

    public SentencesDao(DaoConfig config) {
        super(config);
    }

    public SentencesDao(DaoConfig config, BaseDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so calling
        // it when the table already exists does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"word_to_sentences\" (" +
                "\"word\" TEXT PRIMARY KEY NOT NULL ," + // 0: word
                "\"sentences\" TEXT);"); // 1: sentences
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"word_to_sentences\"";
        db.execSQL(sql);
    }

    /** Binds the entity's columns to the statement. */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WordToSentences entity) {
        // Clearing first matters because null fields are skipped rather than bound. Without it, a
        // reused statement would keep the previous entity's value in that slot, while a cleared
        // slot binds as SQL NULL.
        stmt.clearBindings();
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(1, word);
        }
 
        String sentences = entity.getSentences();
        if (sentences != null) {
            stmt.bindString(2, sentences);
        }
    }

    /** Binds the entity's columns to the statement. */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WordToSentences entity) {
        // Does the same binding for the Android SQLiteStatement type; keep both variants in step.
        stmt.clearBindings();
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(1, word);
        }
 
        String sentences = entity.getSentences();
        if (sentences != null) {
            stmt.bindString(2, sentences);
        }
    }

    /** Reads the key column. */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the row, so the word key sits at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WordToSentences readEntity(Cursor cursor, int offset) {
        WordToSentences entity = new WordToSentences(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // word
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // sentences
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WordToSentences entity, int offset) {
        // Refills an existing entity in place; a null column becomes a null field, as in the
        // constructing variant.
        entity.setWord(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSentences(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(WordToSentences entity, long rowId) {
        // The row id is ignored because the key is the TEXT word column, which is already set
        // before the insert.
        return entity.getWord();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(WordToSentences entity) {
        if(entity != null) {
            return entity.getWord();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WordToSentences entity) {
        // Unlike getKey, this dereferences the entity without a null check.
        return entity.getWord() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

    /**
     * Properties of entity WordToSentences.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset + 0, and the true flag marks word as the primary key.
         */
        public final static Property word = new Property(0, String.class, "word", true, "word");
        public final static Property sentences = new Property(1, String.class, "sentences", false, "sentences");
    };


}
