/*
 * Holder for one lookup answer: type says which case applies, and the getters return the public
 * fields as they stand, so any of them may still be null.
 */
package com.cyvofen.api.model;

import java.util.List;

/**
 * The server's answer for a whole query: nothing, the word itself, words close to it (SuggestWord
 * items), or a translation with the id of its source.
 */
public class ServerLookupResult {

    public enum Result {
        NOTFOUND, WORD, SUGGEST, TRANS
    }

    public Result type;
    public List<WordRecord> words;
    public String translation;
    /**
     * Boxed, so unlike the int ids elsewhere it can hold null.
     */
    public Integer source;

    public Result getType() {
        return type;
    }

    public List<WordRecord> getWords() {
        return words;
    }

    public String getTranslation() {
        return translation;
    }
}
