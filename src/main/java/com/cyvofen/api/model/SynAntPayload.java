/*
 * Data holder with public fields only; synAntTopicId is kept apart from topicId.
 */
package com.cyvofen.api.model;

/**
 * A synonym or antonym of one meaning.
 */
public class SynAntPayload {
    public long id;
    public int topicId;
    public long chnMeanId;
    public int synAntTopicId;
    public String synAnt;
}
