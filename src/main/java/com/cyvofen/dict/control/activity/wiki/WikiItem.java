/*
 * Read-only view of one wiki list entry. It has four accessors for the payloads an entry may carry
 * (topic record, media, similar words, extended info), plus its rank and level. Six set/is pairs
 * follow, each is-method returning what its matching setter last stored.
 */
package com.cyvofen.dict.control.activity.wiki;

import com.cyvofen.dict.model.ExtendedWordInfo;
import com.cyvofen.dict.model.SimilarWord;
import com.cyvofen.dict.model.TopicRecord;
import com.cyvofen.dict.model.topic.WordMedia;

import java.util.List;

/**
 * Read access to one wiki payload with its rank and level, plus six independent boolean flags that
 * DataAdapter stores as bits of one int.
 */
interface WikiItem {
    TopicRecord getTopicRecord();

    WordMedia getWordMedia();

    List<SimilarWord> getSimilarWords();

    ExtendedWordInfo getExtendedInfo();

    int getRank();

    int getLevel();

    void setPlaying(boolean b);

    boolean isPlaying();

    void setLoading(boolean b);

    boolean isLoading();

    void setExpandable(boolean b);

    boolean isExpandable();

    void setExpanded(boolean b);

    boolean isExpanded();

    void setNested(boolean b);

    boolean isNested();

    void setResetPending(boolean b);

    boolean isResetPending();
}
