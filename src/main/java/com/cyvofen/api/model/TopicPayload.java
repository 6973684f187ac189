/*
 * Groups three payloads with no logic; each field stays null until the sender sets it.
 */
package com.cyvofen.api.model;

import java.util.List;

/**
 * A topic as the server sends it: the word's wiki, its media and its similar words.
 */
public class TopicPayload {
    public WikiPayload dict;
    public WordMediaPayload media;
    public List<SimilarWordPayload> similarWords;
}
