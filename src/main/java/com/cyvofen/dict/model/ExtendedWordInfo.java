/*
 * Converts a WordDict reply into a parcelable word wiki: the word, accent and meaning, its
 * inflected forms labelled by kind, example sentences, phrases, synonyms, antonyms and English
 * definitions. from() does the conversion and also builds a TopicRecord for each example sentence,
 * so the sentences can be shown as topics. The outer class and its four nested types each write
 * their fields to a Parcel and read them back in the same order, so the object can be passed in
 * Intents and Bundles.
 */
package com.cyvofen.dict.model;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyvofen.search.rpc.EnChnPair;
import com.cyvofen.search.rpc.EnMean;
import com.cyvofen.search.rpc.WordDict;
import com.cyvofen.search.rpc.WordVariant;

import java.util.ArrayList;
import java.util.List;

/**
 * A word's wiki from the word search service, for words without a topic: the word and its meaning,
 * forms, sentences, phrases, synonyms, antonyms and English meanings.
 */
public class ExtendedWordInfo extends BaseObservable implements Parcelable {

    /** What each form of a WordVariant is, in from()'s order. */
    private static final String[] FORM_NAMES = {"复数", "第三人称单数", "过去式", "过去分词", "现在分词", "比较级", "最高级", "介词", "副词", "动词", "名词", "形容词", "连词"};

    /**
     * createFromParcel delegates to the Parcel constructor, so the reading order lives in one
     * place.
     */
    public static final Creator<ExtendedWordInfo> CREATOR = new Creator<ExtendedWordInfo>() {
        @Override
        public ExtendedWordInfo createFromParcel(Parcel in) {
            return new ExtendedWordInfo(in);
        }

        @Override
        public ExtendedWordInfo[] newArray(int size) {
            return new ExtendedWordInfo[size];
        }
    };

    public String word;
    public String meaning;
    public String title;
    public String name;
    public String detail;
    public List<WordDeformInfo> deforms;
    public List<Sentence> sentences;
    public List<Phrase> phrases;
    public List<String> synonyms;
    public List<String> antonyms;
    public List<Enmean> enmeans;
    /** The word's example sentences as topics of the word, for the compare dialog. */
    public List<TopicRecord> topics;

    public ExtendedWordInfo() {
    }

    /**
     * Reads the fields in exactly writeToParcel's order: five strings, three typed lists, two
     * string lists, then two typed lists. A field added on one side must go in the same place on
     * the other, or every later field is read wrong.
     */
    protected ExtendedWordInfo(Parcel in) {
        word = in.readString();
        meaning = in.readString();
        title = in.readString();
        name = in.readString();
        detail = in.readString();
        deforms = in.createTypedArrayList(WordDeformInfo.CREATOR);
        sentences = in.createTypedArrayList(Sentence.CREATOR);
        phrases = in.createTypedArrayList(Phrase.CREATOR);
        synonyms = in.createStringArrayList();
        antonyms = in.createStringArrayList();
        enmeans = in.createTypedArrayList(Enmean.CREATOR);
        topics = in.createTypedArrayList(TopicRecord.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(word);
        dest.writeString(meaning);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(detail);
        // Each typed list is read back in the constructor with its own element CREATOR. Swapping
        // two lists of different element types here would break reading.
        dest.writeTypedList(deforms);
        dest.writeTypedList(sentences);
        dest.writeTypedList(phrases);
        dest.writeStringList(synonyms);
        dest.writeStringList(antonyms);
        dest.writeTypedList(enmeans);
        dest.writeTypedList(topics);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The wiki of a word from the word search service; null gives null. */
    public static ExtendedWordInfo from(WordDict dict) {
        if (dict == null) {
            return null;
        }
        ExtendedWordInfo info = new ExtendedWordInfo();
        info.word = dict.word;
        // The word fills both word and name, the accent becomes the title, and the mean fills both
        // meaning and detail, so views reading either field show the same text.
        info.name = dict.word;
        info.title = dict.accent;
        info.meaning = dict.mean;
        info.detail = dict.mean;
        // deforms, sentences, topics, phrases and enmeans are always non-null lists, empty when
        // the reply lacks the data. synonyms and antonyms are taken as they are and may be null.
        info.deforms = new ArrayList<>();
        WordVariant v = dict.variant;
        if (v != null) {
            // Index k here must match FORM_NAMES[k]. Both hold 13 entries in the same order, so
            // reordering one gives forms the wrong label.
            String[] forms = {v.pl, v.third, v.ed, v.done, v.ing, v.er, v.est, v.prep, v.adv, v.verb, v.noun, v.adj, v.conn};
            for (int k = 0; k < forms.length; k++) {
                // Null or empty forms are skipped. For example, a variant with only pl set yields
                // one deform whose meaning is FORM_NAMES[0].
                if (!TextUtils.isEmpty(forms[k])) {
                    WordDeformInfo deform = new WordDeformInfo();
                    deform.word = forms[k];
                    deform.meaning = FORM_NAMES[k];
                    info.deforms.add(deform);
                }
            }
        }
        info.sentences = new ArrayList<>();
        info.topics = new ArrayList<>();
        if (dict.sentences != null) {
            for (EnChnPair pair : dict.sentences) {
                // audio is not set here and stays null.
                Sentence sentence = new Sentence();
                sentence.english = pair.en;
                sentence.chinese = pair.chn;
                info.sentences.add(sentence);
                // Every sentence also yields a topic with the same word, sentence and translation,
                // so sentences and topics keep the same length and indices. The topic's bookId and
                // topicId stay 0.
                TopicRecord topic = new TopicRecord();
                topic.word = dict.word;
                topic.sentence = pair.en;
                topic.sentenceTranslation = pair.chn;
                info.topics.add(topic);
            }
        }
        info.phrases = new ArrayList<>();
        if (dict.phrases != null) {
            for (EnChnPair pair : dict.phrases) {
                Phrase phrase = new Phrase();
                phrase.text = pair.en;
                phrase.translation = pair.chn;
                info.phrases.add(phrase);
            }
        }
        // These are the same list objects as in the reply, so changing them changes the reply's
        // lists too.
        info.synonyms = dict.synonyms;
        info.antonyms = dict.antonyms;
        info.enmeans = new ArrayList<>();
        if (dict.enMeans != null) {
            // Flattens the groups into one Enmean per definition, each tagged with its group's
            // type. For example, a type with two means gives two entries with that same part of
            // speech.
            for (EnMean enMean : dict.enMeans) {
                for (String mean : enMean.means) {
                    Enmean enmean = new Enmean();
                    enmean.partOfSpeech = enMean.type;
                    enmean.definition = mean;
                    info.enmeans.add(enmean);
                }
            }
        }
        return info;
    }

    /** One form of the word (plural, past tense, ...): the form and what it is. */
    public static class WordDeformInfo extends BaseObservable implements Parcelable {
        /**
         * Reads word, then meaning: the order writeToParcel writes them.
         */
        public static final Creator<WordDeformInfo> CREATOR = new Creator<WordDeformInfo>() {
            @Override
            public WordDeformInfo createFromParcel(Parcel in) {
                WordDeformInfo info = new WordDeformInfo();
                info.word = in.readString();
                info.meaning = in.readString();
                return info;
            }

            @Override
            public WordDeformInfo[] newArray(int size) {
                return new WordDeformInfo[size];
            }
        };

        public String word;
        public String meaning;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(word);
            dest.writeString(meaning);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /** An example sentence, its translation and the path of its audio. */
    public static class Sentence extends BaseObservable implements Parcelable {
        /**
         * Reads english, chinese, then audio in writeToParcel's order; a new field must be added
         * to both sides.
         */
        public static final Creator<Sentence> CREATOR = new Creator<Sentence>() {
            @Override
            public Sentence createFromParcel(Parcel in) {
                Sentence sentence = new Sentence();
                sentence.english = in.readString();
                sentence.chinese = in.readString();
                sentence.audio = in.readString();
                return sentence;
            }

            @Override
            public Sentence[] newArray(int size) {
                return new Sentence[size];
            }
        };

        public String english;
        public String chinese;
        public String audio;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(english);
            dest.writeString(chinese);
            dest.writeString(audio);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /** A phrase with the word and its translation. */
    public static class Phrase extends BaseObservable implements Parcelable {
        /**
         * Reads text, then translation, matching writeToParcel.
         */
        public static final Creator<Phrase> CREATOR = new Creator<Phrase>() {
            @Override
            public Phrase createFromParcel(Parcel in) {
                Phrase phrase = new Phrase();
                phrase.text = in.readString();
                phrase.translation = in.readString();
                return phrase;
            }

            @Override
            public Phrase[] newArray(int size) {
                return new Phrase[size];
            }
        };

        public String text;
        public String translation;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeString(translation);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /** An English meaning: part of speech and definition. */
    public static class Enmean extends BaseObservable implements Parcelable {
        /**
         * Reads the part of speech, then the definition, matching writeToParcel.
         */
        public static final Creator<Enmean> CREATOR = new Creator<Enmean>() {
            @Override
            public Enmean createFromParcel(Parcel in) {
                Enmean enmean = new Enmean();
                enmean.partOfSpeech = in.readString();
                enmean.definition = in.readString();
                return enmean;
            }

            @Override
            public Enmean[] newArray(int size) {
                return new Enmean[size];
            }
        };

        public String partOfSpeech;
        public String definition;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(partOfSpeech);
            dest.writeString(definition);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
