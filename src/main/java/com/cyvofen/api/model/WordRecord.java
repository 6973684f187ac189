/*
 * Data holder with public fields only; SuggestWord extends it with a tag.
 */
package com.cyvofen.api.model;

/**
 * A word the server found for a query: its id, spelling, phonetic and Chinese meaning.
 */
public class WordRecord {
    public int wordId;
    public String word;
    public String accent;
    public String meaning;
}
