/*
 * A mutable holder for one word and its sentences, both kept as plain strings, with a getter and a
 * setter for each.
 */
package com.cyvofen.dict.model.db.sentences;

/**
 * Entity of table "word_to_sentences" (SentencesDao): a word and its sentences.
 */
public class WordToSentences {

    private String word;
    /**
     * All of the word's sentences share this single string.
     */
    private String sentences;

    public WordToSentences(String word, String sentences) {
        this.word = word;
        this.sentences = sentences;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getSentences() {
        return sentences;
    }

    public void setSentences(String sentences) {
        this.sentences = sentences;
    }
}
