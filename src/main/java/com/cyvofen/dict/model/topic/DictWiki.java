/*
 * Holds one dictionary word's full entry (basic info, Chinese and English meanings, example
 * sentences, short phrases, antonyms, synonyms, variant info and exam tags) in a form that Gson
 * can serialize, Android can pass in a Parcel and data binding can observe. Entries come in
 * through fromRemoteWiki, which copies an API WikiPayload into the app's own model classes, or
 * through fromDict, which builds a thin entry from a stored Dict. toDict goes the other way and
 * uses getMeanSummary to flatten the Chinese meanings into one string. getMeanSummary,
 * getMeanSummaryInline and getExamText turn the lists into display text.
 */
package com.cyvofen.dict.model.topic;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.cyvofen.api.model.MeanPayload;
import com.cyvofen.api.model.SentencePayload;
import com.cyvofen.api.model.ShortPhrasePayload;
import com.cyvofen.api.model.SynAntPayload;
import com.cyvofen.api.model.WikiDetailPayload;
import com.cyvofen.api.model.WikiPayload;
import com.cyvofen.client.business.util.CollectionUtils;
import com.cyvofen.client.business.util.JsonUtils;
import com.cyvofen.dict.model.Dict;
import com.cyvofen.dict.model.MeaningParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DictWiki extends BaseObservable implements Parcelable {

    /**
     * Filled only by fromRemoteWiki or a Parcel; fromDict leaves it null, and so does variantType
     * below.
     */
    @SerializedName("originWord")
    public String originWord;

    @SerializedName("variantType")
    public String variantType;

    /**
     * toDict returns null without it; fromDict always creates one, while fromRemoteWiki stores
     * whatever WordBasicInfo.fromPayload returns.
     */
    @SerializedName("wordBasicInfo")
    public WordBasicInfo wordBasicInfo;

    /**
     * Left null, not empty, when the source has no Chinese meanings; toDict turns it into
     * Dict.meanCn through getMeanSummary.
     */
    @SerializedName("chnMeans")
    public List<MeanInfo> chnMeans;

    @SerializedName("enMeans")
    public List<MeanInfo> enMeans;

    @SerializedName("sentences")
    public List<SentenceInfo> sentences;

    @SerializedName("shortPhrases")
    public List<ShortPhraseInfo> shortPhrases;

    @SerializedName("antonyms")
    public List<SynAntInfo> antonyms; // 反义

    @SerializedName("synonyms")
    public List<SynAntInfo> synonyms; // 同意/近义

    @SerializedName("variantInfo")
    public VariantInfo variantInfo;

    /**
     * getExamText joins these for display.
     */
    @SerializedName("exams")
    public List<String> exams;

    @Override
    public String toString() {
        return JsonUtils.toJson(this, new com.google.gson.reflect.TypeToken<DictWiki>() {}.getType());
    }

    public DictWiki() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in DictWiki(Parcel) field for field, so a new
        // field goes at the same position in both. Null lists and null parcelables come back as
        // null, not empty.
        dest.writeParcelable(this.wordBasicInfo, flags);
        dest.writeTypedList(this.chnMeans);
        dest.writeTypedList(this.enMeans);
        dest.writeTypedList(this.sentences);
        dest.writeTypedList(this.shortPhrases);
        dest.writeTypedList(this.antonyms);
        dest.writeTypedList(this.synonyms);
        dest.writeParcelable(this.variantInfo, flags);
        dest.writeStringList(this.exams);
        dest.writeString(this.originWord);
        dest.writeString(this.variantType);
    }

    /**
     * Each nested list is read with its element type's CREATOR, so those classes must keep their
     * own write and read orders in step as well.
     */
    protected DictWiki(Parcel in) {
        this.wordBasicInfo = in.readParcelable(WordBasicInfo.class.getClassLoader());
        this.chnMeans = in.createTypedArrayList(MeanInfo.CREATOR);
        this.enMeans = in.createTypedArrayList(MeanInfo.CREATOR);
        this.sentences = in.createTypedArrayList(SentenceInfo.CREATOR);
        this.shortPhrases = in.createTypedArrayList(ShortPhraseInfo.CREATOR);
        this.antonyms = in.createTypedArrayList(SynAntInfo.CREATOR);
        this.synonyms = in.createTypedArrayList(SynAntInfo.CREATOR);
        this.variantInfo = in.readParcelable(VariantInfo.class.getClassLoader());
        this.exams = in.createStringArrayList();
        this.originWord = in.readString();
        this.variantType = in.readString();
    }

    public static final Parcelable.Creator<DictWiki> CREATOR = new Parcelable.Creator<DictWiki>() {
        @Override
        public DictWiki createFromParcel(Parcel source) {
            return new DictWiki(source);
        }

        @Override
        public DictWiki[] newArray(int size) {
            return new DictWiki[size];
        }
    };

    /**
     * Builds one line per meaning type, in the order types first appear, with the texts of a type
     * joined by a full-width semicolon. getMeanType turns a null type into "", so all untyped
     * meanings share one group printed without a prefix. Example: (n., apple), (n., fruit), (v.,
     * eat) gives "n. apple；fruit" and "v. eat" on two lines. Returns "" when chnMeans is null or
     * empty.
     */
    public String getMeanSummary() {
        String result = "";
        if (!CollectionUtils.isEmpty(this.chnMeans)) {
            Map<String, String> means = new LinkedHashMap<>();
            for (MeanInfo meanInfo : this.chnMeans) {
                String type = meanInfo.getMeanType();
                String exist = means.get(type);
                // An empty earlier text counts as absent, so the next text of that type replaces
                // it instead of being joined after a separator.
                if (TextUtils.isEmpty(exist)) {
                    means.put(type, meanInfo.getMeanText());
                } else {
                    means.put(type, exist + "；" + meanInfo.getMeanText());
                }
            }

            StringBuilder stringBuilder = new StringBuilder();
            for (String type : means.keySet()) {
                stringBuilder.append(TextUtils.isEmpty(type) ? means.get(type) : String.format(Locale.CANADA, "%s %s", type, means.get(type))).append("\n");
            }
            // Drops the trailing newline; chnMeans was non-empty, so at least one line was
            // appended and the builder cannot be empty here.
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
            result = stringBuilder.toString();
        }

        return result;
    }

    /**
     * Same grouping as getMeanSummary, but texts within a type are joined with an ASCII semicolon
     * and space; groups are still separated by newlines.
     */
    public String getMeanSummaryInline() {
        String result = "";
        if (!CollectionUtils.isEmpty(this.chnMeans)) {
            Map<String, String> means = new LinkedHashMap<>();
            for (MeanInfo meanInfo : this.chnMeans) {
                String type = meanInfo.getMeanType();
                String exist = means.get(type);
                if (TextUtils.isEmpty(exist)) {
                    means.put(type, meanInfo.getMeanText());
                } else {
                    means.put(type, exist + "; " + meanInfo.getMeanText());
                }
            }

            StringBuilder stringBuilder = new StringBuilder();
            for (String type : means.keySet()) {
                stringBuilder.append(TextUtils.isEmpty(type) ? means.get(type) : String.format(Locale.CANADA, "%s %s", type, means.get(type))).append("\n");
            }
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
            result = stringBuilder.toString();
        }
        return result;
    }

    /**
     * Joins exam tags with " / ", so [CET4, CET6] gives "CET4 / CET6". Returns null, not "", when
     * there are no tags.
     */
    public String getExamText() {
        String result = null;
        if (!CollectionUtils.isEmpty(exams)) {
            StringBuilder st = new StringBuilder();
            for (String exam: exams) {
                // The first element is detected by the builder being empty, so an empty first tag
                // makes the next one be appended without a separator.
                if (st.length() <= 0) {
                    st.append(exam);
                } else {
                    st.append(" / ").append(exam);
                }
            }
            result = st.toString();
        }
        return result;
    }

    /**
     * Returns null for a null payload. With no detail, only originWord and variantType are filled.
     * Each non-empty payload list is converted element by element into a presized ArrayList; a
     * null or empty payload list leaves the field null.
     */
    public static DictWiki fromRemoteWiki(WikiPayload payload) {
        if (payload == null) {
            return null;
        }

        DictWiki con = new DictWiki();
        con.originWord = payload.originWord;
        con.variantType = payload.variantType;

        if (payload.detail != null) {
            WikiDetailPayload detailPayload = payload.detail;
            con.wordBasicInfo = WordBasicInfo.fromPayload(detailPayload.wordBasicInfo);

            if (!CollectionUtils.isEmpty(detailPayload.chnMeans)) {
                con.chnMeans = new ArrayList<>(detailPayload.chnMeans.size());
                for (MeanPayload meanPayload : detailPayload.chnMeans) {
                    con.chnMeans.add(MeanInfo.fromRemote(meanPayload));
                }
            }

            if (!CollectionUtils.isEmpty(detailPayload.enMeans)) {
                con.enMeans = new ArrayList<>(detailPayload.enMeans.size());
                for (MeanPayload meanPayload : detailPayload.enMeans) {
                    con.enMeans.add(MeanInfo.fromRemote(meanPayload));
                }
            }

            if (!CollectionUtils.isEmpty(detailPayload.sentences)) {
                con.sentences = new ArrayList<>(detailPayload.sentences.size());
                for (SentencePayload sentencePayload : detailPayload.sentences) {
                    con.sentences.add(SentenceInfo.fromRemote(sentencePayload));
                }
            }

            if (!CollectionUtils.isEmpty(detailPayload.shortPhrases)) {
                con.shortPhrases = new ArrayList<>(detailPayload.shortPhrases.size());
                for (ShortPhrasePayload shortPhrasePayload : detailPayload.shortPhrases) {
                    con.shortPhrases.add(ShortPhraseInfo.fromRemote(shortPhrasePayload));
                }
            }

            if (!CollectionUtils.isEmpty(detailPayload.antonyms)) {
                con.antonyms = new ArrayList<>(detailPayload.antonyms.size());
                for (SynAntPayload synAntPayload : detailPayload.antonyms) {
                    con.antonyms.add(SynAntInfo.fromRemote(synAntPayload));
                }
            }

            if (!CollectionUtils.isEmpty(detailPayload.synonyms)) {
                con.synonyms = new ArrayList<>(detailPayload.synonyms.size());
                for (SynAntPayload synAntPayload : detailPayload.synonyms) {
                    con.synonyms.add(SynAntInfo.fromRemote(synAntPayload));
                }
            }

            con.variantInfo = VariantInfo.fromPayload(detailPayload.variantInfo);
            // The payload's list object itself is stored, so later changes to it show up in this
            // entry too.
            con.exams = detailPayload.exams;
        }

        return con;
    }

    /**
     * Builds a minimal entry from a stored Dict: at most one Chinese meaning plus a WordBasicInfo
     * holding topic id, word and US accent; every other field stays null.
     */
    public static DictWiki fromDict(Dict dict) {
        if (dict == null) {
            return null;
        }

        DictWiki con = new DictWiki();
        if (!TextUtils.isEmpty(dict.meanCn)) {
            MeanInfo meanInfo = new MeanInfo();
            // A meaning built here has no server id, so -1 is used; meanType stays null, so
            // getMeanSummary prints it with no type prefix.
            meanInfo.meanId = -1;
            meanInfo.mean = MeaningParser.parse(dict.meanCn);
            con.chnMeans = new ArrayList<>(1);
            con.chnMeans.add(meanInfo);
        }
        con.wordBasicInfo = new WordBasicInfo();
        con.wordBasicInfo.topicId = dict.topicId;
        con.wordBasicInfo.word = dict.word;
        con.wordBasicInfo.accentUSA = dict.accent;

        return con;
    }

    /**
     * Reverses fromDict for the fields both share. meanCn gets the multi-line getMeanSummary text,
     * which is "" when there are no Chinese meanings.
     */
    public static Dict toDict(DictWiki wiki) {
        if (wiki == null || wiki.wordBasicInfo == null) {
            return null;
        }

        Dict dict = new Dict();
        dict.meanCn = wiki.getMeanSummary();
        dict.topicId = wiki.wordBasicInfo.topicId;
        dict.word = wiki.wordBasicInfo.word;
        dict.accent = wiki.wordBasicInfo.accentUSA;
        return dict;
    }
}
