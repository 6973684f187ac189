/*
 * Data holder with public fields only; each accent String is paired with its own audio URI field.
 */
package com.cyvofen.api.model;

/**
 * The word itself: accents with their audio, the picture of its forms and its etyma.
 */
public class WordBasicPayload {
    public int topicId;
    public String word;
    public String accentUSA;
    public String accentUK;
    public String accentUSAAudioUri;
    public String accentUKAudioUri;
    public String deformationImgUri;
    public String etyma;
}
