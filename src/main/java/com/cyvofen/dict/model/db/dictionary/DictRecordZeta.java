/*
 * Holds a dictionary row as six fields and turns it into a Dict through toDict. The getters and
 * setters are plain field access and enforce no range or null rule.
 */
package com.cyvofen.dict.model.db.dictionary;

import com.cyvofen.dict.model.Dict;

public class DictRecordZeta implements DictConvertible {
    private int wid;
    private String word;
    private String accent;
    private String meanCn;
    private float freq;
    private int wordLength;

    /**
     * Each call copies all six fields into a new Dict. Later setter calls on this record do not
     * change a Dict that was already returned.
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

    public DictRecordZeta(int wid, String word, String accent, String meanCn, float freq, int wordLength) {
        this.wid = wid;
        this.word = word;
        this.accent = accent;
        this.meanCn = meanCn;
        this.freq = freq;
        this.wordLength = wordLength;
    }

    /**
     * Leaves word, accent and meanCn null and the numbers zero until the setters fill them.
     */
    public DictRecordZeta() {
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
