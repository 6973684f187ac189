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

    void setFlagOne(boolean b);

    boolean isFlagOne();

    void setFlagTwo(boolean b);

    boolean isFlagTwo();

    void setFlagFour(boolean b);

    boolean isFlagFour();

    void setFlagEight(boolean b);

    boolean isFlagEight();

    void setFlagSixteen(boolean b);

    boolean isFlagSixteen();

    void setFlagThirtyTwo(boolean b);

    boolean isFlagThirtyTwo();
}
