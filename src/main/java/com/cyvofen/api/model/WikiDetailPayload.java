/*
 * Data holder with public fields only; the lists and variantInfo stay null until set, so readers
 * must check them, for example with CollectionUtils.isEmpty.
 */
package com.cyvofen.api.model;

import java.util.List;

/**
 * The parts of a word's wiki as the server sends them.
 */
public class WikiDetailPayload {
    public WordBasicPayload wordBasicInfo;
    public List<MeanPayload> chnMeans;
    public List<MeanPayload> enMeans;
    public List<SentencePayload> sentences;
    public List<ShortPhrasePayload> shortPhrases;
    public List<SynAntPayload> antonyms;
    public List<SynAntPayload> synonyms;
    public VariantPayload variantInfo;
    public List<String> exams;
}
