/*
 * Plain data holder with public fields and no logic; each accent String sits beside its own audio
 * URI field, and unset fields stay null or 0.
 */
package com.cyvofen.api.model;

/**
 * One meaning of a word (Chinese or English) with its accents and their audio.
 */
public class MeanPayload {
    public long id;
    public int topicId;
    public String meanType;
    public String mean;
    public String accentUSA;
    public String accentUK;
    public String accentUSAAudioUri;
    public String accentUKAudioUri;
}
