/*
 * Maps CollectWord objects to rows of the collect_words table and back: createTable and dropTable
 * issue the DDL, bindValues puts an entity's fields onto the statement passed in, and readEntity
 * rebuilds or refills an entity from a cursor row. All of these share one layout. The field at
 * Properties ordinal k is bound at statement index k + 1 and read at cursor position offset + k,
 * so the CREATE TABLE list, Properties, bindValues and readEntity must change together. Most
 * overrides at the end just forward to these typed methods, casting Object arguments to
 * CollectWord.
 */
package com.cyvofen.dict.model.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cyvofen.dict.model.db.study.CollectWord;

import org.a.a.d.c_2;
import org.a.a.i_2;

/**
 * DAO for table "collect_words".
*/
public class CollectWordDao extends org.a.a.a_2 {

    /**
     * The name is also spelled out literally in the createTable and dropTable SQL, so a rename
     * must edit those strings too.
     */
    public static final String TABLENAME = "collect_words";

    /**
     * Properties of entity CollectWord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key column; universe_topic_id is declared INTEGER PRIMARY KEY, which in
         * SQLite makes it an alias of the rowid.
         */
        public final static i_2 UniverseTopicId = new i_2(0, long.class, "universeTopicId", true, "universe_topic_id");
        public final static i_2 Word = new i_2(1, String.class, "word", false, "word");
        /**
         * Unlike the dict_a_b and dict_bcz tables, which use mean_cn, the column here is literally
         * named meanCn, so hand-written SQL must use this spelling.
         */
        public final static i_2 MeanCn = new i_2(2, String.class, "meanCn", false, "meanCn");
        public final static i_2 Accent = new i_2(3, String.class, "accent", false, "accent");
        public final static i_2 Audio = new i_2(4, String.class, "audio", false, "audio");
        public final static i_2 CreateAt = new i_2(5, long.class, "createAt", false, "create_at");
        public final static i_2 Score = new i_2(6, int.class, "score", false, "score");
    }


    public CollectWordDao(org.a.a.f.a_2 config) {
        super(config);
    }
    
    public CollectWordDao(org.a.a.f.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.a.a.d.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the key, create_at and score are NOT NULL; the four TEXT columns accept NULL, which
        // is why bindValues skips null strings and readEntity checks isNull for those columns
        // alone.
        db.a("CREATE TABLE " + constraint + "\"collect_words\" (" + //
                "\"universe_topic_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: universeTopicId
                "\"word\" TEXT," + // 1: word
                "\"meanCn\" TEXT," + // 2: meanCn
                "\"accent\" TEXT," + // 3: accent
                "\"audio\" TEXT," + // 4: audio
                "\"create_at\" INTEGER NOT NULL ," + // 5: createAt
                "\"score\" INTEGER NOT NULL );"); // 6: score
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.a.a.d.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"collect_words\"";
        db.a(sql);
    }

    protected final void bindValues(c_2 stmt, CollectWord entity) {
        stmt.d();
        stmt.a(1, entity.getUniverseTopicId());
 
        String word = entity.getWord();
        if (word != null) {
            stmt.a(2, word);
        }
 
        String meanCn = entity.getMeanCn();
        if (meanCn != null) {
            stmt.a(3, meanCn);
        }
 
        String accent = entity.getAccent();
        if (accent != null) {
            stmt.a(4, accent);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.a(5, audio);
        }
        stmt.a(6, entity.getCreateAt());
        stmt.a(7, entity.getScore());
    }

    protected final void bindValues(SQLiteStatement stmt, CollectWord entity) {
        // Clearing first matters when one statement is reused for many entities: a null string
        // field is simply not bound, so it goes in as NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUniverseTopicId());
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
 
        String meanCn = entity.getMeanCn();
        if (meanCn != null) {
            stmt.bindString(3, meanCn);
        }
 
        String accent = entity.getAccent();
        if (accent != null) {
            stmt.bindString(4, accent);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(5, audio);
        }
        stmt.bindLong(6, entity.getCreateAt());
        stmt.bindLong(7, entity.getScore());
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    public CollectWord readEntity(Cursor cursor, int offset) {
        // The NOT NULL columns are read directly, since the schema rules out NULL there; each TEXT
        // column becomes null when the cursor holds NULL.
        CollectWord entity = new CollectWord( //
            cursor.getLong(offset + 0), // universeTopicId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // word
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // meanCn
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // accent
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // audio
            cursor.getLong(offset + 5), // createAt
            cursor.getInt(offset + 6) // score
        );
        return entity;
    }
     
    /**
     * Fills an existing entity from the same positions instead of allocating one, overwriting all
     * seven fields, including setting a TEXT field back to null when its column is NULL.
     */
    public void readEntity(Cursor cursor, CollectWord entity, int offset) {
        entity.setUniverseTopicId(cursor.getLong(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMeanCn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAccent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAudio(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateAt(cursor.getLong(offset + 5));
        entity.setScore(cursor.getInt(offset + 6));
     }
    
    /**
     * Because universe_topic_id is the rowid alias, the rowId from the insert equals the key that
     * was bound, e.g. 42 in, 42 back; storing it keeps the entity's key in step with the row.
     */
    protected final Long updateKeyAfterInsert(CollectWord entity, long rowId) {
        entity.setUniverseTopicId(rowId);
        return rowId;
    }
    
    /**
     * Returns null only for a null entity; otherwise the primitive key is boxed, so a key of 0
     * comes back as 0, not null.
     */
    public Long getKey(CollectWord entity) {
        if(entity != null) {
            return entity.getUniverseTopicId();
        } else {
            return null;
        }
    }

    /**
     * Always throws, so a call that reaches it through b(Object) gets
     * UnsupportedOperationException rather than a boolean.
     */
    public boolean hasKey(CollectWord entity) {
        // The database column is not null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    // Untyped overrides of the base DAO, delegating to the typed methods above.
    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((CollectWord) entity, rowId);
    }

    @Override
    public void a(Cursor cursor, Object entity, int offset) {
        readEntity(cursor, (CollectWord) entity, offset);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (CollectWord) entity);
    }

    @Override
    protected void a(c_2 stmt, Object entity) {
        bindValues(stmt, (CollectWord) entity);
    }

    @Override
    public boolean b(Object entity) {
        return hasKey((CollectWord) entity);
    }

    @Override
    public Object a(Object entity) {
        return getKey((CollectWord) entity);
    }

    @Override
    public Object a(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object b(Cursor cursor, int offset) {
        // Builds a new entity, unlike a(Cursor, Object, int), which refills an existing one.
        return readEntity(cursor, offset);
    }

    @Override
    protected final boolean a() {
        return true;
    }
    
}
