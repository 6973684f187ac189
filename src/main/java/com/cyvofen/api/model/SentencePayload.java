/*
 * Data holder with public fields and no behaviour; topicId and chnMeanId are plain numbers that
 * nothing here checks.
 */
package com.cyvofen.api.model;

/**
 * An example sentence of one meaning, with translation, highlighted phrase, picture and audio.
 */
public class SentencePayload {
    public long id;
    public int topicId;
    public long chnMeanId;
    public String sentence;
    public String sentenceTrans;
    public String highlightPhrase;
    public String imgUri;
    public String audioUri;
}
