/*
 * Data holder with public fields only, where each form is a String followed by the int topic id of
 * that form, so a new form needs both fields added as a pair. Unset ids read as 0 and unset
 * strings as null, so a reader must check the string before trusting its id.
 */
package com.cyvofen.api.model;

/**
 * The forms of a word (plural, tenses, comparison, related parts of speech), each with its topic.
 */
public class VariantPayload {
    public int topicId;
    public String plural;
    public int pluralTopicId;
    public String thirdPersonSingular;
    public int thirdPersonTopicId;
    public String pastTense;
    public int pastTenseTopicId;
    public String pastParticiple;
    public int pastParticipleTopicId;
    public String presentParticiple;
    public int presentParticipleTopicId;
    public String comparative;
    public int comparativeTopicId;
    public String superlative;
    public int superlativeTopicId;
    public String preposition;
    public int prepositionTopicId;
    public String adverb;
    public int adverbTopicId;
    public String verb;
    public int verbTopicId;
    public String noun;
    public int nounTopicId;
    public String adjective;
    public int adjectiveTopicId;
    public String conjunction;
    public int conjunctionTopicId;
}
