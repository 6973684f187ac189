/*
 * Holds one DAO object per table for a single greenDAO session and lets callers reach each DAO by
 * its getter or, through the inherited session methods, by entity class. The constructor clones
 * each DaoConfig from the master's map and attaches an identity scope of the requested type to the
 * clone. It then builds the DAO on that clone and registers the DAO under its entity class.
 * Because the configs are clones, each session keeps its own entity cache while sharing the
 * database handle passed in. clearDaoCaches empties those caches without touching the database.
 */
package com.cyvofen.dict.model.db.base;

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
import com.cyvofen.dict.model.db.dictionary.DictRecordAlpha;
import com.cyvofen.dict.model.db.dictionary.DictRecordBeta;
import com.cyvofen.dict.model.db.dictionary.DictRecordDelta;
import com.cyvofen.dict.model.db.dictionary.DictRecordEpsilon;
import com.cyvofen.dict.model.db.dictionary.DictRecordEta;
import com.cyvofen.dict.model.db.dictionary.DictRecordTheta;
import com.cyvofen.dict.model.db.dictionary.DictRecordZeta;
import com.cyvofen.dict.model.db.dictionary.DictSRow;
import com.cyvofen.dict.model.db.dictionary.DictTZRow;
import com.cyvofen.dict.model.db.dictionary.WordTopicRecord;
import com.cyvofen.dict.model.db.study.CollectWordDao;
import com.cyvofen.dict.model.db.study.HistoryDictDao;
import com.cyvofen.dict.model.db.study.CollectWord;
import com.cyvofen.dict.model.db.study.HistoryDict;

import java.util.Map;

public class BaseDaoSession extends org.greenrobot.greendao.AbstractDaoSession {

    /**
     * These are per-session config clones; each carries the identity scope that clearDaoCaches
     * empties, and the DAO built from it reads and writes that same scope.
     */
    private final org.greenrobot.greendao.internal.DaoConfig kvDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig dictABDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig dictBCZDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig dictBookMapDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig dictCDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig dictDFDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig dictGKDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig dictLODaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig dictPRDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig dictSDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig dictTZDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig collectWordDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig historyDictDaoConfig;

    /**
     * The constructor builds these DAOs once and the getters return them unchanged, so every
     * caller on this session shares one instance and its cache.
     */
    private final KVDao kvDao;
    private final DictABDao dictABDao;
    private final DictBCZDao dictBCZDao;
    private final DictBookMapDao dictBookMapDao;
    private final DictCDao dictCDao;
    private final DictDFDao dictDFDao;
    private final DictGKDao dictGKDao;
    private final DictLODao dictLODao;
    private final DictPRDao dictPRDao;
    private final DictSDao dictSDao;
    private final DictTZDao dictTZDao;
    private final CollectWordDao collectWordDao;
    private final HistoryDictDao historyDictDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below, as BaseDaoMaster's
     * constructor provides; a missing entry makes get return null and clone throw
     * NullPointerException. The same type applies to every config; for example,
     * IdentityScopeType.None gives no cache at all.
     */
    public BaseDaoSession(org.greenrobot.greendao.database.Database db, org.greenrobot.greendao.identityscope.IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig> daoConfigMap) {
        super(db);

        // Cloning leaves the master's shared config untouched; initIdentityScope must run before
        // the DAO is built, because the DAO picks up the config's identity scope when it is
        // constructed.
        kvDaoConfig = daoConfigMap.get(KVDao.class).clone();
        kvDaoConfig.initIdentityScope(type);

        dictABDaoConfig = daoConfigMap.get(DictABDao.class).clone();
        dictABDaoConfig.initIdentityScope(type);

        dictBCZDaoConfig = daoConfigMap.get(DictBCZDao.class).clone();
        dictBCZDaoConfig.initIdentityScope(type);

        dictBookMapDaoConfig = daoConfigMap.get(DictBookMapDao.class).clone();
        dictBookMapDaoConfig.initIdentityScope(type);

        dictCDaoConfig = daoConfigMap.get(DictCDao.class).clone();
        dictCDaoConfig.initIdentityScope(type);

        dictDFDaoConfig = daoConfigMap.get(DictDFDao.class).clone();
        dictDFDaoConfig.initIdentityScope(type);

        dictGKDaoConfig = daoConfigMap.get(DictGKDao.class).clone();
        dictGKDaoConfig.initIdentityScope(type);

        dictLODaoConfig = daoConfigMap.get(DictLODao.class).clone();
        dictLODaoConfig.initIdentityScope(type);

        dictPRDaoConfig = daoConfigMap.get(DictPRDao.class).clone();
        dictPRDaoConfig.initIdentityScope(type);

        dictSDaoConfig = daoConfigMap.get(DictSDao.class).clone();
        dictSDaoConfig.initIdentityScope(type);

        dictTZDaoConfig = daoConfigMap.get(DictTZDao.class).clone();
        dictTZDaoConfig.initIdentityScope(type);

        collectWordDaoConfig = daoConfigMap.get(CollectWordDao.class).clone();
        collectWordDaoConfig.initIdentityScope(type);

        historyDictDaoConfig = daoConfigMap.get(HistoryDictDao.class).clone();
        historyDictDaoConfig.initIdentityScope(type);

        // These are built only after every config has its identity scope, and each DAO keeps a
        // reference back to this session through the second argument.
        kvDao = new KVDao(kvDaoConfig, this);
        dictABDao = new DictABDao(dictABDaoConfig, this);
        dictBCZDao = new DictBCZDao(dictBCZDaoConfig, this);
        dictBookMapDao = new DictBookMapDao(dictBookMapDaoConfig, this);
        dictCDao = new DictCDao(dictCDaoConfig, this);
        dictDFDao = new DictDFDao(dictDFDaoConfig, this);
        dictGKDao = new DictGKDao(dictGKDaoConfig, this);
        dictLODao = new DictLODao(dictLODaoConfig, this);
        dictPRDao = new DictPRDao(dictPRDaoConfig, this);
        dictSDao = new DictSDao(dictSDaoConfig, this);
        dictTZDao = new DictTZDao(dictTZDaoConfig, this);
        collectWordDao = new CollectWordDao(collectWordDaoConfig, this);
        historyDictDao = new HistoryDictDao(historyDictDaoConfig, this);

        // This maps each entity class to its DAO so that inherited calls such as insert(entity) or
        // load(Class, key) find the right one; for example, a KeyValue object is routed to kvDao
        // and so to the kvdict table.
        registerDao(KeyValue.class, kvDao);
        registerDao(DictRecordAlpha.class, dictABDao);
        registerDao(DictRecordBeta.class, dictBCZDao);
        registerDao(WordTopicRecord.class, dictBookMapDao);
        registerDao(DictRecordDelta.class, dictCDao);
        registerDao(DictRecordEpsilon.class, dictDFDao);
        registerDao(DictRecordZeta.class, dictGKDao);
        registerDao(DictRecordEta.class, dictLODao);
        registerDao(DictRecordTheta.class, dictPRDao);
        registerDao(DictSRow.class, dictSDao);
        registerDao(DictTZRow.class, dictTZDao);
        registerDao(CollectWord.class, collectWordDao);
        registerDao(HistoryDict.class, historyDictDao);
    }
    
    /**
     * Empties every entity cache of this session, so later loads read rows from the database
     * again; call it after the tables change outside these DAOs, for example through raw SQL, or
     * cached objects stay stale.
     */
    public void clearDaoCaches() {
        kvDaoConfig.clearIdentityScope();
        dictABDaoConfig.clearIdentityScope();
        dictBCZDaoConfig.clearIdentityScope();
        dictBookMapDaoConfig.clearIdentityScope();
        dictCDaoConfig.clearIdentityScope();
        dictDFDaoConfig.clearIdentityScope();
        dictGKDaoConfig.clearIdentityScope();
        dictLODaoConfig.clearIdentityScope();
        dictPRDaoConfig.clearIdentityScope();
        dictSDaoConfig.clearIdentityScope();
        dictTZDaoConfig.clearIdentityScope();
        collectWordDaoConfig.clearIdentityScope();
        historyDictDaoConfig.clearIdentityScope();
    }
    
    /**
     * The getters only return the instances built in the constructor; none of them creates a DAO
     * or opens the database.
     */
    public KVDao getKVDao() { return kvDao; }

    public DictABDao getDictABDao() { return dictABDao; }

    public DictBCZDao getDictBCZDao() { return dictBCZDao; }

    public DictBookMapDao getDictBookMapDao() { return dictBookMapDao; }

    public DictCDao getDictCDao() { return dictCDao; }

    public DictDFDao getDictDFDao() { return dictDFDao; }

    public DictGKDao getDictGKDao() { return dictGKDao; }

    public DictLODao getDictLODao() { return dictLODao; }

    public DictPRDao getDictPRDao() { return dictPRDao; }

    public DictSDao getDictSDao() { return dictSDao; }

    public DictTZDao getDictTZDao() { return dictTZDao; }

    public CollectWordDao getCollectWordDao() { return collectWordDao; }

    public HistoryDictDao getHistoryDictDao() { return historyDictDao; }
}
