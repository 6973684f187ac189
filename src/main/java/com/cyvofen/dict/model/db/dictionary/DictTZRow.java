/*
 * Holds one row of the dict_t_z table and converts it into a Dict through toDict. DictTZDao
 * creates it in readEntity with the six-argument constructor, refills it through the setters in
 * readEntityInto, and reads the getters when binding values.
 */
package com.cyvofen.dict.model.db.dictionary;

import com.cyvofen.dict.model.Dict;

public class DictTZRow implements DictConvertible {
    private int wid;
    private String word;
    private String accent;
    private String meanCn;
    private float freq;
    private int wordLength;

    /**
     * Returns a new Dict with all six fields copied across. A later refill of this object by
     * readEntityInto does not affect a Dict that was already returned.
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

    public DictTZRow(int wid, String word, String accent, String meanCn, float freq, int wordLength) {
        this.wid = wid;
        this.word = word;
        this.accent = accent;
        this.meanCn = meanCn;
        this.freq = freq;
        this.wordLength = wordLength;
    }

    /**
     * Leaves strings null and numbers zero, ready for readEntityInto or the setters.
     */
    public DictTZRow() {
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
