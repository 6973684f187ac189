/*
 * Data holder with public fields only, carrying no behaviour of its own.
 */
package com.cyvofen.api.model;

/**
 * A word that looks like the topic's word.
 */
public class SimilarWordPayload {
    public int topicId;
    public int wordLevelId;
    public String word;
}
