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
import com.cyvofen.dict.model.db.dictionary.DictAB;
import com.cyvofen.dict.model.db.dictionary.DictBCZ;
import com.cyvofen.dict.model.db.dictionary.DictC;
import com.cyvofen.dict.model.db.dictionary.DictDF;
import com.cyvofen.dict.model.db.dictionary.DictLO;
import com.cyvofen.dict.model.db.dictionary.DictPR;
import com.cyvofen.dict.model.db.dictionary.DictGK;
import com.cyvofen.dict.model.db.dictionary.DictSRow;
import com.cyvofen.dict.model.db.dictionary.DictTZRow;
import com.cyvofen.dict.model.db.dictionary.WordTopicRecord;
import com.cyvofen.dict.model.db.study.CollectWordDao;
import com.cyvofen.dict.model.db.study.HistoryDictDao;
import com.cyvofen.dict.model.db.study.CollectWord;
import com.cyvofen.dict.model.db.study.HistoryDict;

import java.util.Map;

/**
 * Holds one DAO per table, all created for one database and one identity scope type, and each DAO
 * receives this session.
 */
public class BaseDaoSession extends org.a.a.c_2 {

    private final org.a.a.f.a_2 kvDaoConfig;
    private final org.a.a.f.a_2 dictABDaoConfig;
    private final org.a.a.f.a_2 dictBCZDaoConfig;
    private final org.a.a.f.a_2 dictBookMapDaoConfig;
    private final org.a.a.f.a_2 dictCDaoConfig;
    private final org.a.a.f.a_2 dictDFDaoConfig;
    private final org.a.a.f.a_2 dictGKDaoConfig;
    private final org.a.a.f.a_2 dictLODaoConfig;
    private final org.a.a.f.a_2 dictPRDaoConfig;
    private final org.a.a.f.a_2 dictSDaoConfig;
    private final org.a.a.f.a_2 dictTZDaoConfig;
    private final org.a.a.f.a_2 collectWordDaoConfig;
    private final org.a.a.f.a_2 historyDictDaoConfig;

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

    public BaseDaoSession(org.a.a.d.a_2 db, org.a.a.e.d_2 type, Map<Class<? extends org.a.a.a_2<?, ?>>, org.a.a.f.a_2> daoConfigMap) {
        super(db);

        // daoConfigMap needs an entry for each of the thirteen DAO classes. A missing entry makes
        // get return null, and the chained call throws NullPointerException.
        kvDaoConfig = daoConfigMap.get(KVDao.class).a();
        // Each config gets its scope type here, before any DAO below is built from it.
        kvDaoConfig.a(type);

        dictABDaoConfig = daoConfigMap.get(DictABDao.class).a();
        dictABDaoConfig.a(type);

        dictBCZDaoConfig = daoConfigMap.get(DictBCZDao.class).a();
        dictBCZDaoConfig.a(type);

        dictBookMapDaoConfig = daoConfigMap.get(DictBookMapDao.class).a();
        dictBookMapDaoConfig.a(type);

        dictCDaoConfig = daoConfigMap.get(DictCDao.class).a();
        dictCDaoConfig.a(type);

        dictDFDaoConfig = daoConfigMap.get(DictDFDao.class).a();
        dictDFDaoConfig.a(type);

        dictGKDaoConfig = daoConfigMap.get(DictGKDao.class).a();
        dictGKDaoConfig.a(type);

        dictLODaoConfig = daoConfigMap.get(DictLODao.class).a();
        dictLODaoConfig.a(type);

        dictPRDaoConfig = daoConfigMap.get(DictPRDao.class).a();
        dictPRDaoConfig.a(type);

        dictSDaoConfig = daoConfigMap.get(DictSDao.class).a();
        dictSDaoConfig.a(type);

        dictTZDaoConfig = daoConfigMap.get(DictTZDao.class).a();
        dictTZDaoConfig.a(type);

        collectWordDaoConfig = daoConfigMap.get(CollectWordDao.class).a();
        collectWordDaoConfig.a(type);

        historyDictDaoConfig = daoConfigMap.get(HistoryDictDao.class).a();
        historyDictDaoConfig.a(type);

        // Every DAO receives this session, so all configs above are set before the first DAO is
        // built.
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

        // The entity class does not always share its DAO's name: WordTopicRecord belongs to
        // DictBookMapDao, DictSRow to DictSDao and DictTZRow to DictTZDao. Lookups by entity class
        // depend on these pairs.
        a(KeyValue.class, kvDao);
        a(DictAB.class, dictABDao);
        a(DictBCZ.class, dictBCZDao);
        a(WordTopicRecord.class, dictBookMapDao);
        a(DictC.class, dictCDao);
        a(DictDF.class, dictDFDao);
        a(DictGK.class, dictGKDao);
        a(DictLO.class, dictLODao);
        a(DictPR.class, dictPRDao);
        a(DictSRow.class, dictSDao);
        a(DictTZRow.class, dictTZDao);
        a(CollectWord.class, collectWordDao);
        a(HistoryDict.class, historyDictDao);
    }
    
    /**
     * This must name the same thirteen configs as the constructor, or one table is left out.
     */
    public void clearDaoCaches() {
        kvDaoConfig.c();
        dictABDaoConfig.c();
        dictBCZDaoConfig.c();
        dictBookMapDaoConfig.c();
        dictCDaoConfig.c();
        dictDFDaoConfig.c();
        dictGKDaoConfig.c();
        dictLODaoConfig.c();
        dictPRDaoConfig.c();
        dictSDaoConfig.c();
        dictTZDaoConfig.c();
        collectWordDaoConfig.c();
        historyDictDaoConfig.c();
    }
    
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
