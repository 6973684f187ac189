/*
 * Holds one word-lookup record: the word's bookId, topicId and wid, its text, accent, meanCn, freq
 * and wordLength, plus a lookupTime value. It converts both ways with Dict, copying every field
 * except lookupTime. HistoryDictDao stores and loads it through the getters, setters and
 * nine-argument constructor.
 */
package com.cyvofen.dict.model.db.study;

import com.cyvofen.dict.model.Dict;
import com.cyvofen.dict.model.db.dictionary.DictConvertible;

import java.util.ArrayList;
import java.util.List;

/**
 * 单词学习记录
 */
public class HistoryDict implements DictConvertible {
    public int topicId;

    public int wid;

    public int wordLength;

    public String word;

    public String accent;

    public String meanCn;

    public float freq;

    public long lookupTime;

    public int bookId;


    /**
     * The argument order differs from the field declaration order; HistoryDictDao's readEntity
     * passes columns in this order, bookId first and lookupTime last.
     */
    public HistoryDict(int bookId, int topicId, int wid, String word,
            String accent, String meanCn, float freq, int wordLength,
            long lookupTime) {
        this.bookId = bookId;
        this.topicId = topicId;
        this.wid = wid;
        this.word = word;
        this.accent = accent;
        this.meanCn = meanCn;
        this.freq = freq;
        this.wordLength = wordLength;
        this.lookupTime = lookupTime;
    }

    /**
     * Leaves every field at its Java default: the numbers are 0 and the strings are null.
     */
    public HistoryDict() {
    }

    /**
     * lookupTime is not set here and stays 0 until setLookupTime is called.
     */
    public HistoryDict(Dict dict) {
        this.bookId = dict.bookId;
        this.topicId = dict.topicId;
        this.wid = dict.wid;
        this.word = dict.word;
        this.accent = dict.accent;
        this.meanCn = dict.meanCn;
        this.freq = dict.freq;
        this.wordLength = dict.wordLength;
    }

    /**
     * Copies the eight shared fields into a new Dict and drops lookupTime, so a round trip through
     * toDict and the Dict constructor resets it to 0.
     */
    @Override
    public Dict toDict() {
        Dict dict = new Dict();
        dict.bookId = this.bookId;
        dict.topicId = this.topicId;
        dict.wid = this.wid;
        dict.word = this.word;
        dict.accent = this.accent;
        dict.meanCn = this.meanCn;
        dict.freq = this.freq;
        dict.wordLength = this.wordLength;
        return dict;
    }

    public static List<Dict> toDictList(List<HistoryDict> historyDictList) {
        // A null list gives null rather than an empty list, while an empty list gives an empty
        // result. Otherwise the result has one Dict per record, in the same order.
        if (historyDictList == null) {
            return null;
        }
        List<Dict> dictList = new ArrayList<>(historyDictList.size());
        for (HistoryDict historyDict : historyDictList) {
            dictList.add(historyDict.toDict());
        }
        return dictList;
    }



    public int getBookId() {
        return this.bookId;
    }



    public void setBookId(int bookId) {
        this.bookId = bookId;
    }



    public int getTopicId() {
        return this.topicId;
    }



    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }



    public int getWid() {
        return this.wid;
    }



    public void setWid(int wid) {
        this.wid = wid;
    }



    public String getWord() {
        return this.word;
    }



    public void setWord(String word) {
        this.word = word;
    }



    public String getAccent() {
        return this.accent;
    }



    public void setAccent(String accent) {
        this.accent = accent;
    }



    public String getMeanCn() {
        return this.meanCn;
    }



    public void setMeanCn(String meanCn) {
        this.meanCn = meanCn;
    }



    public float getFreq() {
        return this.freq;
    }



    public void setFreq(float freq) {
        this.freq = freq;
    }



    public int getWordLength() {
        return this.wordLength;
    }



    public void setWordLength(int wordLength) {
        this.wordLength = wordLength;
    }



    public long getLookupTime() {
        return this.lookupTime;
    }



    public void setLookupTime(long lookupTime) {
        this.lookupTime = lookupTime;
    }
}
