/*
 * Holds the example sentences of one word's detail row as a list of sentence and translation
 * pairs.
 */
package com.cyvofen.dict.model.db.entity;

import java.util.List;

/**
 * A word's detail row of the local dictionary: its example sentences.
 */
public class DbWordDetail {

    /** An example sentence and its translation. */
    public static class DbSentence {
        public String sentence;
        public String translation;
    }

    private List<DbSentence> sentences;

    public List<DbSentence> getSentences() {
        // Returns the list itself, not a copy, so changes to it change this object's list.
        return sentences;
    }
}
