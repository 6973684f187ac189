/*
 * Data holder with public fields only; shortPhraseTopicId is a second topic id kept apart from
 * topicId.
 */
package com.cyvofen.api.model;

/**
 * A short phrase of one meaning and its translation.
 */
public class ShortPhrasePayload {
    public long id;
    public int topicId;
    public long chnMeanId;
    public String shortPhrase;
    public String shortPhraseTrans;
    public int shortPhraseTopicId;
}
