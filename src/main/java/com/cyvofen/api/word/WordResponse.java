package com.cyvofen.api.word;

/**
 * A collected word as the server returns it; createAt is in seconds.
 */
public class WordResponse {
    public Integer wordIndex;
    public Integer bookIndex;
    public String word;
    public Long createAt;
}
