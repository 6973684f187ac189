/*
 * Defines the greenDAO schema for the dictionary database: which tables exist, how they are
 * created or dropped, and which DAO classes a session can use. The constructor registers each DAO
 * class, so the inherited daoConfigMap holds one config per table. newSession passes that map to
 * BaseDaoSession, which builds the DAO objects. The open helpers hook into database creation and
 * upgrade: CreateOpenHelper builds every table when the file is first created, and
 * UpgradeOpenHelper discards all tables and their rows on an upgrade.
 */
package com.cyvofen.dict.model.db.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.cyvofen.dict.model.db.dictionary.DictABDao;
import com.cyvofen.dict.model.db.dictionary.DictBCZDao;
import com.cyvofen.dict.model.db.dictionary.DictBookMapDao;
import com.cyvofen.dict.model.db.dictionary.DictCDao;
import com.cyvofen.dict.model.db.dictionary.DictDFDao;
import com.cyvofen.dict.model.db.dictionary.DictGKDao;
import com.cyvofen.dict.model.db.dictionary.DictLODao;
import com.cyvofen.dict.model.db.dictionary.DictPRDao;
import com.cyvofen.dict.model.db.dictionary.DictSDao;
import com.cyvofen.dict.model.db.dictionary.DictTZDao;
import com.cyvofen.dict.model.db.study.CollectWordDao;
import com.cyvofen.dict.model.db.study.HistoryDictDao;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class BaseDaoMaster extends org.greenrobot.greendao.AbstractDaoMaster {
    /**
     * The open helpers store this version in the database file; raising it sends an existing file
     * through onUpgrade, which in UpgradeOpenHelper deletes every row.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists false, each CREATE TABLE fails if its table already exists, so false
        // suits only an empty database, as in onCreate.
        KVDao.createTable(db, ifNotExists);
        DictABDao.createTable(db, ifNotExists);
        DictBCZDao.createTable(db, ifNotExists);
        DictBookMapDao.createTable(db, ifNotExists);
        DictCDao.createTable(db, ifNotExists);
        DictDFDao.createTable(db, ifNotExists);
        DictGKDao.createTable(db, ifNotExists);
        DictLODao.createTable(db, ifNotExists);
        DictPRDao.createTable(db, ifNotExists);
        DictSDao.createTable(db, ifNotExists);
        DictTZDao.createTable(db, ifNotExists);
        CollectWordDao.createTable(db, ifNotExists);
        HistoryDictDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // ifExists true lets this run on a database where some tables are missing, as
        // UpgradeOpenHelper needs; with false, DROP TABLE fails on the first table that is absent.
        KVDao.dropTable(db, ifExists);
        DictABDao.dropTable(db, ifExists);
        DictBCZDao.dropTable(db, ifExists);
        DictBookMapDao.dropTable(db, ifExists);
        DictCDao.dropTable(db, ifExists);
        DictDFDao.dropTable(db, ifExists);
        DictGKDao.dropTable(db, ifExists);
        DictLODao.dropTable(db, ifExists);
        DictPRDao.dropTable(db, ifExists);
        DictSDao.dropTable(db, ifExists);
        DictTZDao.dropTable(db, ifExists);
        CollectWordDao.dropTable(db, ifExists);
        HistoryDictDao.dropTable(db, ifExists);
    }

    /**
     * Builds the whole schema when the file is first created and passes SCHEMA_VERSION to the
     * platform helper; it does not override onUpgrade, so subclasses decide what an upgrade does.
     */
    public static abstract class CreateOpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public CreateOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public CreateOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough here because onCreate runs only when the database file is first
            // created, before any table exists.
            createAllTables(db, false);
        }
    }

    /**
     * Drops all tables on upgrade and creates them again.
     */
    public static class UpgradeOpenHelper extends CreateOpenHelper {
        public UpgradeOpenHelper(Context context, String name) {
            super(context, name);
        }

        public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Tables are dropped with IF EXISTS so that a file missing some of them still
            // upgrades; onCreate then rebuilds all of them empty, so every stored row is lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Opens the named database through UpgradeOpenHelper, creating or upgrading it as needed, and
     * returns a session with the Session identity scope; each call builds a new helper and a new
     * master.
     */
    public static BaseDaoSession newDevSession(Context context, String name) {
        org.greenrobot.greendao.database.Database db = new UpgradeOpenHelper(context, name).getWritableDb();
        BaseDaoMaster daoMaster = new BaseDaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps a platform SQLiteDatabase in greenDAO's StandardDatabase and hands it to the Database
     * constructor.
     */
    public BaseDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * This fills daoConfigMap with one DaoConfig per DAO class, and BaseDaoSession looks each one
     * up by class, so a new table has to be added here, in createAllTables, in dropAllTables and
     * in BaseDaoSession.
     */
    public BaseDaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(KVDao.class);
        registerDaoClass(DictABDao.class);
        registerDaoClass(DictBCZDao.class);
        registerDaoClass(DictBookMapDao.class);
        registerDaoClass(DictCDao.class);
        registerDaoClass((Class) DictDFDao.class);
        registerDaoClass((Class) DictGKDao.class);
        registerDaoClass((Class) DictLODao.class);
        registerDaoClass((Class) DictPRDao.class);
        registerDaoClass((Class) DictSDao.class);
        registerDaoClass((Class) DictTZDao.class);
        registerDaoClass(CollectWordDao.class);
        registerDaoClass(HistoryDictDao.class);
    }

    /** Opens a new session with the default identity scope. */
    @Override
    public BaseDaoSession newSession() {
        // Session scope lets the session cache loaded entities by key, so loading the same key
        // twice in one session returns the same object.
        return new BaseDaoSession(db, org.greenrobot.greendao.identityscope.IdentityScopeType.Session, daoConfigMap);
    }

    /** Opens a new session with the given identity scope. */
    @Override
    public BaseDaoSession newSession(org.greenrobot.greendao.identityscope.IdentityScopeType type) {
        // Each call builds a new BaseDaoSession with its own cloned configs, so entity caches are
        // not shared between sessions.
        return new BaseDaoSession(db, type, daoConfigMap);
    }
}
