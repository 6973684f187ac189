/*
 * Holds the inflected forms of one word and its related words in other parts of speech, each text
 * form paired with an int topic id of its own, plus the word's own topicId. Objects come from a
 * server VariantPayload through fromPayload, from JSON through the SerializedName keys, or from a
 * Parcel, and all three paths fill the same thirteen text/id pairs. labelFor turns one of the key
 * constants into its label text. toDisplayPairs turns the non-empty forms into label/value rows,
 * inflections before related words, with a blank row between the two groups.
 */
package com.cyvofen.dict.model.topic;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import com.cyvofen.client.business.util.JsonUtils;
import com.cyvofen.api.model.VariantPayload;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VariantInfo extends BaseObservable implements Parcelable {

    /**
     * Each key constant equals the JSON name of the matching text field, and labelFor accepts
     * exactly these thirteen values.
     */
    public static final String PLURAL_KEY = "pl";
    public static final String THIRD_KEY = "third";
    public static final String PAST_KEY = "past";
    public static final String DONE_KEY = "done";
    public static final String ING_KEY = "ing";
    public static final String ER_KEY = "er";
    public static final String EST_KEY = "est";
    public static final String PREP_KEY = "prep";
    public static final String ADV_KEY = "adv";
    public static final String VERB_KEY = "verb";
    public static final String NOUN_KEY = "noun";
    public static final String ADJ_KEY = "adj";
    public static final String CONN_KEY = "conn";

    /**
     * The word's own topic id, kept apart from the per-form ids below.
     */
    @SerializedName("topicId")
    public int topicId;

    @SerializedName("pl")
    public String plural;

    /**
     * Stays 0 when the JSON omits it, as do the other per-form ids, since Gson leaves missing int
     * fields at their default.
     */
    @SerializedName("plTopicId")
    public int pluralTopicId;

    @SerializedName("third")
    public String thirdPersonSingular;

    @SerializedName("thirdTopicId")    
    public int thirdPersonTopicId;

    @SerializedName("past")
    public String pastTense;

    @SerializedName("pastTopicId")    
    public int pastTenseTopicId;

    @SerializedName("done")    
    public String pastParticiple;

    @SerializedName("doneTopicId")
    public int pastParticipleTopicId;

    @SerializedName("ing")
    public String presentParticiple;

    @SerializedName("ingTopicId")    
    public int presentParticipleTopicId;

    @SerializedName("er")
    public String comparative;

    @SerializedName("erTopicId")    
    public int comparativeTopicId;

    @SerializedName("est")
    public String superlative;

    @SerializedName("estTopicId")    
    public int superlativeTopicId;

    @SerializedName("prep")
    public String preposition;

    @SerializedName("prepTopicId")    
    public int prepositionTopicId;

    @SerializedName("adv")
    public String adverb;

    @SerializedName("advTopicId")    
    public int adverbTopicId;

    @SerializedName("verb")    
    public String verb;

    @SerializedName("verbTopicId")    
    public int verbTopicId;

    @SerializedName("noun")    
    public String noun;

    @SerializedName("nounTopicId")    
    public int nounTopicId;

    @SerializedName("adj")    
    public String adjective;

    @SerializedName("adjTopicId")    
    public int adjectiveTopicId;

    @SerializedName("conn")    
    public String conjunction;

    @SerializedName("connTopicId")    
    public int conjunctionTopicId;

    public VariantInfo() {
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this, new com.google.gson.reflect.TypeToken<VariantInfo>() {
        }.getType());
    }

    /*****************************************
     *
     * for Parcelable
     *
     */

    protected VariantInfo(Parcel in) {
        // Reads the topicId, then thirteen string/int pairs, in the exact order writeToParcel
        // writes them. A Parcel carries no field names, so adding or moving a field on only one
        // side shifts every later value.
        topicId = in.readInt();

        plural = in.readString();
        pluralTopicId = in.readInt();

        thirdPersonSingular = in.readString();
        thirdPersonTopicId = in.readInt();

        pastTense = in.readString();
        pastTenseTopicId = in.readInt();

        pastParticiple = in.readString();
        pastParticipleTopicId = in.readInt();

        presentParticiple = in.readString();
        presentParticipleTopicId = in.readInt();

        comparative = in.readString();
        comparativeTopicId = in.readInt();

        superlative = in.readString();
        superlativeTopicId = in.readInt();

        preposition = in.readString();
        prepositionTopicId = in.readInt();

        adverb = in.readString();
        adverbTopicId = in.readInt();

        verb = in.readString();
        verbTopicId = in.readInt();

        noun = in.readString();
        nounTopicId = in.readInt();

        adjective = in.readString();
        adjectiveTopicId = in.readInt();

        conjunction = in.readString();
        conjunctionTopicId = in.readInt();
    }

    public static final Creator<VariantInfo> CREATOR = new Creator<VariantInfo>() {
        @Override
        public VariantInfo createFromParcel(Parcel in) {
            return new VariantInfo(in);
        }

        @Override
        public VariantInfo[] newArray(int size) {
            return new VariantInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads back: 27 values in all.
        dest.writeInt(topicId);

        dest.writeString(plural);
        dest.writeInt(pluralTopicId);

        dest.writeString(thirdPersonSingular);
        dest.writeInt(thirdPersonTopicId);

        dest.writeString(pastTense);
        dest.writeInt(pastTenseTopicId);

        dest.writeString(pastParticiple);
        dest.writeInt(pastParticipleTopicId);

        dest.writeString(presentParticiple);
        dest.writeInt(presentParticipleTopicId);

        dest.writeString(comparative);
        dest.writeInt(comparativeTopicId);


        dest.writeString(superlative);
        dest.writeInt(superlativeTopicId);

        dest.writeString(preposition);
        dest.writeInt(prepositionTopicId);

        dest.writeString(adverb);
        dest.writeInt(adverbTopicId);

        dest.writeString(verb);
        dest.writeInt(verbTopicId);

        dest.writeString(noun);
        dest.writeInt(nounTopicId);

        dest.writeString(adjective);
        dest.writeInt(adjectiveTopicId);

        dest.writeString(conjunction);
        dest.writeInt(conjunctionTopicId);

    }

    /**
     * Copies every field one to one with no checks. Empty strings pass through unchanged and are
     * only skipped later by toDisplayPairs.
     */
    public static VariantInfo fromPayload(VariantPayload payload) {
        if (payload == null) {
            return null;
        }

        final VariantInfo variantInfo = new VariantInfo();

        variantInfo.topicId = payload.topicId;

        variantInfo.plural = payload.plural;

        variantInfo.pluralTopicId = payload.pluralTopicId;


        variantInfo.thirdPersonSingular = payload.thirdPersonSingular;
        variantInfo.thirdPersonTopicId = payload.thirdPersonTopicId;

        variantInfo.pastTense = payload.pastTense;
        variantInfo.pastTenseTopicId = payload.pastTenseTopicId;

        variantInfo.pastParticiple = payload.pastParticiple;
        variantInfo.pastParticipleTopicId = payload.pastParticipleTopicId;

        variantInfo.presentParticiple = payload.presentParticiple;
        variantInfo.presentParticipleTopicId = payload.presentParticipleTopicId;

        variantInfo.comparative = payload.comparative;
        variantInfo.comparativeTopicId = payload.comparativeTopicId;

        variantInfo.superlative = payload.superlative;
        variantInfo.superlativeTopicId = payload.superlativeTopicId;

        variantInfo.preposition = payload.preposition;
        variantInfo.prepositionTopicId = payload.prepositionTopicId;

        variantInfo.adverb = payload.adverb;
        variantInfo.adverbTopicId = payload.adverbTopicId;

        variantInfo.verb = payload.verb;
        variantInfo.verbTopicId = payload.verbTopicId;

        variantInfo.noun = payload.noun;
        variantInfo.nounTopicId = payload.nounTopicId;

        variantInfo.adjective = payload.adjective;
        variantInfo.adjectiveTopicId = payload.adjectiveTopicId;

        variantInfo.conjunction = payload.conjunction;
        variantInfo.conjunctionTopicId = payload.conjunctionTopicId;

        return variantInfo;
    }

    public static String labelFor(String pivot) {
        // The guard is needed because a switch on a null String throws NullPointerException;
        // unknown keys fall to default and also give null.
        if (null == pivot) {
            return null;
        }

        switch (pivot) {
            case PLURAL_KEY:
                return "复数";
            case THIRD_KEY:
                return "三人称单数";
            case ING_KEY:
                return "进行时";
            case PAST_KEY:
                return "过去式";
            case DONE_KEY:
                return "过去分词";
            case ER_KEY:
                return "比较级";
            case EST_KEY:
                return "最高级";
            case PREP_KEY:
                return "介词";
            case ADV_KEY:
                return "副词";
            case VERB_KEY:
                return "动词";
            case NOUN_KEY:
                return "名词";
            case ADJ_KEY:
                return "形容词";
            case CONN_KEY:
                return "连词";
            default:
                return null;
        }
    }

    /**
     * Label/value rows: inflections first, then an empty separator row,
     * then the related words of other parts of speech.
     */
    public List<Pair<String, String>> toDisplayPairs() {
        // Worked cases: with only plural set, the list holds the plural row plus the separator,
        // then the separator is dropped at the end, leaving one row. With no inflections and only
        // verb set, no separator is ever added, leaving one verb row. With both, the rows are
        // inflections, separator, then related words.
        List<Pair<String, String>> pairs = new ArrayList<>();

        // Inflections are added in a fixed order that differs from the field order: present
        // participle comes before past tense.
        if (!TextUtils.isEmpty(plural)) {
            pairs.add(new Pair<>("复数", plural));
        }

        if (!TextUtils.isEmpty(thirdPersonSingular)) {
            pairs.add(new Pair<>("第三人称单数", thirdPersonSingular));
        }

        if (!TextUtils.isEmpty(presentParticiple)) {
            pairs.add(new Pair<>("现在分词", presentParticiple));
        }

        if (!TextUtils.isEmpty(pastTense)) {
            pairs.add(new Pair<>("过去式", pastTense));
        }

        if (!TextUtils.isEmpty(pastParticiple)) {
            pairs.add(new Pair<>("过去分词", pastParticiple));
        }

        if (!TextUtils.isEmpty(comparative)) {
            pairs.add(new Pair<>("比较级", comparative));
        }

        if (!TextUtils.isEmpty(superlative)) {
            pairs.add(new Pair<>("最高级", superlative));
        }

        //add empty pair as separate line
        if (! pairs.isEmpty()) {
            // The separator row has an empty label and a null value, so code that reads
            // pair.second must allow null.
            pairs.add(new Pair<String, String>("", null));
        }

        // Stays true only while no related word has been added; it decides below whether the
        // separator was needed.
        boolean shouldDoSeparate = true;
        // TextUtils.isEmpty treats null and "" alike, so a form sent as an empty string gets no
        // row.
        if (!TextUtils.isEmpty(verb)) {
            pairs.add(new Pair<>("动词", verb));
            shouldDoSeparate = false;
        }
        if (!TextUtils.isEmpty(noun)) {
            pairs.add(new Pair<>("名词", noun));
            shouldDoSeparate = false;
        }
        if (!TextUtils.isEmpty(adjective)) {
            pairs.add(new Pair<>("形容词", adjective));
            shouldDoSeparate = false;
        }
        if (!TextUtils.isEmpty(adverb)) {
            pairs.add(new Pair<>("副词", adverb));
            shouldDoSeparate = false;
        }
        if (!TextUtils.isEmpty(preposition)) {
            pairs.add(new Pair<>("介词", preposition));
            shouldDoSeparate = false;
        }
        if (!TextUtils.isEmpty(conjunction)) {
            pairs.add(new Pair<>("连词", conjunction));
            shouldDoSeparate = false;
        }

        // When this holds, the last row is always the separator: a non-empty list with no related
        // words means inflections were added and the separator followed them. Removing it keeps a
        // trailing blank row out of the result.
        if (shouldDoSeparate && ! pairs.isEmpty()) {
            pairs.remove(pairs.size() - 1);
        }

        return pairs;

    }
}
