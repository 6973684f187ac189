/*
 * Represents one dictionary row with six fields and can turn it into a Dict through toDict. All
 * accessors are direct field reads and writes, with no checks.
 */
package com.cyvofen.dict.model.db.dictionary;

import com.cyvofen.dict.model.Dict;

public class DictRecordEta implements DictConvertible {
    private int wid;
    private String word;
    private String accent;
    private String meanCn;
    private float freq;
    private int wordLength;

    /**
     * Allocates a new Dict and copies wid, word, accent, meanCn, freq and wordLength into it. The
     * result does not follow later changes made to this record through its setters.
     */
    @Override
    public Dict toDict() {
        Dict dict = new Dict();
        dict.wid = wid;
        dict.word = word;
        dict.accent = accent;
        dict.meanCn = meanCn;
        dict.freq = freq;
        dict.wordLength = wordLength;
        return dict;
    }

    public DictRecordEta(int wid, String word, String accent, String meanCn, float freq, int wordLength) {
        this.wid = wid;
        this.word = word;
        this.accent = accent;
        this.meanCn = meanCn;
        this.freq = freq;
        this.wordLength = wordLength;
    }

    /**
     * Builds an empty record: strings are null and numeric fields are zero until the setters
     * assign them.
     */
    public DictRecordEta() {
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
}
