/*
 * Data holder with public fields only; the three long update fields read as 0 until set, and
 * posterZpk is a plain String with nothing checking it.
 */
package com.cyvofen.api.model;

/**
 * A topic's media: audio, video and its snapshot, caption texts, update times and poster.
 */
public class WordMediaPayload {
    public int topicId;
    public String m4aAudioPath;
    public String amrAudioPath;
    public String tvPath;
    public String tvSnapshotPath;
    public String word;
    public String wordMeanCn;
    public String wordType;
    public String wordSentence;
    public long fmUpdatedAt;
    public long tvUpdatedAt;
    public long posterUpdatedAt;
    public String posterZpk;
}
