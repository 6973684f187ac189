/*
 * Data holder wrapping a WikiDetailPayload; each field stays null until set.
 */
package com.cyvofen.api.model;

/**
 * A word's wiki as the server sends it: the word it was asked for, the kind of form it is, and its detail.
 */
public class WikiPayload {
    public String originWord;
    public String variantType;
    public WikiDetailPayload detail;
}
