package com.cyvofen.dict.control.activity.wiki.data;

import com.cyvofen.dict.model.ExtendedWordInfo;
import com.cyvofen.dict.model.SimilarWords;
import com.cyvofen.dict.model.TopicRecord;
import com.cyvofen.dict.model.topic.TopicData;
import com.cyvofen.dict.model.topic.WordMedia;

/**
 * One row of a wiki list: its payload (one of topic record, media, similar words, extended info,
 * topic data), its main and sub type, its index and seven flags.
 */
public interface WikiDataItem {
    TopicRecord getTopicRecord();

    void setTopicRecord(TopicRecord record);

    WordMedia getWordMedia();

    void setWordMedia(WordMedia media);

    SimilarWords getSimilarWords();

    void setSimilarWords(SimilarWords words);

    ExtendedWordInfo getExtendedWordInfo();

    void setExtendedWordInfo(ExtendedWordInfo info);

    TopicData getTopicData();

    void setTopicData(TopicData data);

    int getMainType();

    int getSubType();

    void setIndex(int index);

    int getIndex();

    void setFlag1(boolean flag);

    boolean isFlag1();

    void setFlag2(boolean flag);

    boolean isFlag2();

    void setFlag3(boolean flag);

    boolean isFlag3();

    void setFlag4(boolean flag);

    boolean isFlag4();

    void setFlag5(boolean flag);

    boolean isFlag5();

    void setFlag6(boolean flag);

    boolean isFlag6();

    void setFlag7(boolean flag);

    boolean isFlag7();
}
