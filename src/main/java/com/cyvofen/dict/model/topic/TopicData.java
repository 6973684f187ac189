/*
 * Gathers the content of one word topic (a dictionary wiki entry, its media and a list of similar
 * words) into one data-binding object that can travel in a Parcel. It is built either from a
 * server payload through fromPayload, which hands each part to the matching converter, or from a
 * local dictionary record plus optional word detail through fromDict, which fills only the word,
 * the accent, one meaning and the example sentences. The has* checks then read the built fields
 * and return false whenever the part they test is null or empty, so callers can test them before
 * showing a section.
 */
package com.cyvofen.dict.model.topic;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyvofen.client.business.util.CollectionUtils;
import com.cyvofen.client.business.util.JsonUtils;
import com.cyvofen.dict.model.Dict;
import com.cyvofen.dict.model.MeaningParser;
import com.cyvofen.dict.model.db.entity.DbWordDetail;
import com.cyvofen.api.model.SimilarWordPayload;
import com.cyvofen.api.model.TopicPayload;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TopicData extends BaseObservable implements Parcelable {

    @SerializedName("dict")
    public DictWiki dictWiki;

    @SerializedName("media")
    public WordMedia wordMedia;

    @SerializedName("similarWords")
    public List<SimilarWord> similarWords;

    @Override
    public String toString() {
        // Renders the object as JSON through JsonUtils, so the nested wiki, media and similar
        // words all appear in the text.
        return JsonUtils.toJson(this, new com.google.gson.reflect.TypeToken<TopicData>() {
        }.getType());
    }

    /*****************************************
     *
     * for Parcelable
     *
     */

    protected TopicData(Parcel in) {
        // Reads in the same order writeToParcel writes: wiki, media, then the similar-word list.
        // Swapping any two corrupts every later read.
        dictWiki = in.readParcelable(DictWiki.class.getClassLoader());
        wordMedia = in.readParcelable(WordMedia.class.getClassLoader());
        // A list written as null comes back as null, not as an empty list.
        similarWords = in.createTypedArrayList(SimilarWord.CREATOR);
    }

    public static final Creator<TopicData> CREATOR = new Creator<TopicData>() {
        @Override
        public TopicData createFromParcel(Parcel in) {
            return new TopicData(in);
        }

        @Override
        public TopicData[] newArray(int size) {
            return new TopicData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(dictWiki, flags);
        dest.writeParcelable(wordMedia, flags);
        dest.writeTypedList(similarWords);
    }

    public TopicData() {
    }

    public static TopicData fromPayload(TopicPayload payload) {
        if (payload == null) {
            return null;
        }

        final TopicData topicData = new TopicData();
        topicData.dictWiki = DictWiki.fromRemoteWiki(payload.dict);
        topicData.wordMedia = WordMedia.fromPayload(payload.media);

        // A null or empty source list leaves similarWords null, so a list is allocated only when
        // there is something to copy.
        if (! CollectionUtils.isEmpty(payload.similarWords)) {
            topicData.similarWords = new ArrayList<>(payload.similarWords.size());
            for (SimilarWordPayload sp : payload.similarWords) {
                topicData.similarWords.add(SimilarWord.fromRemote(sp));
            }
        }

        return topicData;
    }

    public static TopicData fromDict(Dict dict, DbWordDetail detail) {
        if (dict == null) {
            return null;
        }

        final TopicData topicData = new TopicData();

        // The wiki is built by hand with only basic info, one meaning and sentences. variantInfo
        // stays null, so hasWikiContent is false for any topic made here.
        topicData.dictWiki = new DictWiki();
        topicData.dictWiki.wordBasicInfo = new WordBasicInfo();
        topicData.dictWiki.wordBasicInfo.topicId = dict.topicId;
        topicData.dictWiki.wordBasicInfo.word = dict.word;
        // Only the US accent comes from the record; accentUK and both audio URIs stay null.
        topicData.dictWiki.wordBasicInfo.accentUSA = dict.accent;

        MeanInfo meanInfo = new MeanInfo();
        meanInfo.mean = MeaningParser.parse(dict.meanCn);
        // Ids are -1 for every meaning and sentence built here, whatever the record holds.
        meanInfo.meanId = -1;

        // singletonList is immutable, so adding a second meaning to chnMeans later throws
        // UnsupportedOperationException.
        topicData.dictWiki.chnMeans = Collections.singletonList(meanInfo);

        // Without detail, or with no sentences, sentences stays null and hasMultipleExamples
        // returns false.
        if (detail != null) {
            List<DbWordDetail.DbSentence> sentenceList = detail.getSentences();
            if (! CollectionUtils.isEmpty(sentenceList)) {
                topicData.dictWiki.sentences = new ArrayList<>(sentenceList.size());
                for (DbWordDetail.DbSentence dbSentence : sentenceList) {
                    SentenceInfo sentenceInfo = new SentenceInfo();
                    sentenceInfo.sentenceId = -1;
                    sentenceInfo.topicId = -1;
                    sentenceInfo.chnMeanId = -1;
                    sentenceInfo.sentence = dbSentence.sentence;
                    sentenceInfo.sentenceTrans = dbSentence.translation;
                    topicData.dictWiki.sentences.add(sentenceInfo);
                }
            }
        }

        return topicData;
    }

    public boolean hasWikiContent() {
        return !(dictWiki == null || dictWiki.variantInfo == null);
    }

    /**
     * True as soon as any sentence has a non-empty imgUri; sentences without images do not count.
     */
    public boolean hasExampleText() {
        boolean hasSentence = (dictWiki != null && ! CollectionUtils.isEmpty(dictWiki.sentences));
        if (hasSentence) {
            for (SentenceInfo info :dictWiki.sentences) {
                if (! TextUtils.isEmpty(info.imgUri)) {
                    return true;
                }
            }
        }
        return false;
    }

    // false only when there is exactly one sentence and it carries an image
    public boolean hasMultipleExamples() {
        // Worked case: two sentences, one with an image, give hasPic true but size 2, so the
        // result is true. No dictWiki or no sentences gives false.
        boolean hasSentence = (dictWiki != null && ! CollectionUtils.isEmpty(dictWiki.sentences));
        if (hasSentence) {
            boolean hasPic = false;
            for (SentenceInfo info :dictWiki.sentences) {
                if (! TextUtils.isEmpty(info.imgUri)) {
                    hasPic = true;
                    break;
                }
            }

            return ! hasPic || dictWiki.sentences.size() != 1;
        }
        return false;
    }

    public boolean hasSynonyms() {
        return !(dictWiki == null || CollectionUtils.isEmpty(dictWiki.synonyms));
    }

    public boolean hasMedia() {
        // Only the video path counts; audio paths alone do not make this true.
        return !(wordMedia == null || TextUtils.isEmpty(wordMedia.tvPath));
    }    

    public boolean hasRelatedWords() {
        return !(dictWiki == null || CollectionUtils.isEmpty(dictWiki.synonyms));
    }

    public boolean hasPhrases() {
        return !(dictWiki == null || CollectionUtils.isEmpty(dictWiki.shortPhrases));
    }

    public boolean hasSimilarWords() {
        return !(CollectionUtils.isEmpty(similarWords));
    }

    public boolean hasEtyma() {
        return !(dictWiki == null || dictWiki.wordBasicInfo == null || TextUtils.isEmpty(dictWiki.wordBasicInfo.etyma));
    }

    public boolean hasMeanings() {
        return !(dictWiki == null || CollectionUtils.isEmpty(dictWiki.enMeans));
    }

    public boolean hasDeformationImage() {
        return !(dictWiki == null || dictWiki.wordBasicInfo == null || TextUtils.isEmpty(dictWiki.wordBasicInfo.deformationImgUri));
    }


}
