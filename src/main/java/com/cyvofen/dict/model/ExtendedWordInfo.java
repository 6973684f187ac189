package com.cyvofen.dict.model;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A word's wiki from the word search service, for words without a topic: the word and its meaning,
 * forms, sentences, phrases, synonyms, antonyms and English meanings.
 */
public class ExtendedWordInfo extends BaseObservable implements Parcelable {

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

    public ExtendedWordInfo() {
    }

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
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(word);
        dest.writeString(meaning);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(detail);
        dest.writeTypedList(deforms);
        dest.writeTypedList(sentences);
        dest.writeTypedList(phrases);
        dest.writeStringList(synonyms);
        dest.writeStringList(antonyms);
        dest.writeTypedList(enmeans);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** One form of the word (plural, past tense, ...): the form and what it is. */
    public static class WordDeformInfo extends BaseObservable implements Parcelable {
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
