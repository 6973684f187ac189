/*
 * Carries one word topic between screens as a Parcelable, gives it a collect id through
 * LongPacker, and loads its pictures into ImageViews with Picasso. of() fetches a topic
 * synchronously from TopicLoader and falls back to a bare record holding only the ids.
 */
package com.cyvofen.dict.model;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.cyvofen.dict.control.media.MediaUrls;
import com.cyvofen.dict.control.topic.TopicLoader;
import com.squareup.picasso.Picasso;

/**
 * One word topic of a word book: the word with its phonetic, meaning, example sentence, picture and
 * explanation, as the wiki page shows it.
 */
public class TopicRecord extends BaseObservable implements Parcelable {

    public static final Creator<TopicRecord> CREATOR = new Creator<TopicRecord>() {
        @Override
        public TopicRecord createFromParcel(Parcel in) {
            return new TopicRecord(in);
        }

        @Override
        public TopicRecord[] newArray(int size) {
            return new TopicRecord[size];
        }
    };

    public int topicId;
    public int bookId;
    public String word;
    public String phonetic;
    public String meaning;
    public String title;
    public String name;
    public String detail;
    public String sentence;
    public String sentenceTranslation;
    /** Path of the sentence's picture on the resource host. */
    public String sentenceImageUrl;
    /** Path of the word's pictogram on the resource host. */
    public String pictogramUrl;
    public String keyPhrase;
    public String explanation;
    public String variants;
    public String content;
    /** Path of the word's audio on the resource host. */
    public String wordAudioUrl;
    /** Path of the sentence's audio on the resource host. */
    public String sentenceAudioUrl;
    /** The word's etyma (root and affixes). */
    public String etyma;

    public TopicRecord() {
    }

    /**
     * Reads the two ids, then one string array whose index order is fixed by writeToParcel. A new
     * text field must go at the same index on both sides, or every later field is read from the
     * wrong slot.
     */
    protected TopicRecord(Parcel in) {
        topicId = in.readInt();
        bookId = in.readInt();
        String[] texts = in.createStringArray();
        word = texts[0];
        phonetic = texts[1];
        meaning = texts[2];
        title = texts[3];
        name = texts[4];
        detail = texts[5];
        sentence = texts[6];
        sentenceTranslation = texts[7];
        sentenceImageUrl = texts[8];
        pictogramUrl = texts[9];
        keyPhrase = texts[10];
        explanation = texts[11];
        variants = texts[12];
        content = texts[13];
        wordAudioUrl = texts[14];
        sentenceAudioUrl = texts[15];
        etyma = texts[16];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(topicId);
        dest.writeInt(bookId);
        // 17 entries, at indices 0 to 16, in the order the Parcel constructor reads them.
        dest.writeStringArray(new String[]{word, phonetic, meaning, title, name, detail, sentence,
                sentenceTranslation, sentenceImageUrl, pictogramUrl, keyPhrase, explanation, variants, content, wordAudioUrl, sentenceAudioUrl, etyma});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The topic topicId of book bookId as TopicLoader has it (disk cache, else the word server);
     * when it can't be had, a record holding only the two ids.
     */
    public static TopicRecord of(int bookId, int topicId) {
        try {
            // toBlocking().first() blocks the calling thread until the loader emits its first
            // topic.
            return TopicLoader.loadTopic(topicId, bookId).toBlocking().first();
        } catch (RuntimeException e) {
            TopicRecord topic = new TopicRecord();
            topic.bookId = bookId;
            topic.topicId = topicId;
            return topic;
        }
    }

    /** Shows the topic's picture at {@code url} (a path on the resource host) in the view; without a url the view is hidden. */
    public static void loadImage(ImageView view, TopicRecord topic, String url) {
        if (topic == null || TextUtils.isEmpty(url)) {
            // Clearing the drawable as well as hiding the view stops a reused view from showing a
            // previous topic's picture when it is shown again.
            view.setImageDrawable(null);
            view.setVisibility(View.GONE);
            return;
        }
        // Restores the visibility that an earlier call on the same view may have set to GONE.
        view.setVisibility(View.VISIBLE);
        Picasso.with(view.getContext()).load(MediaUrls.buildUrl(url)).into(view);
    }

    /** The id the topic is collected under: book in the high half, topic in the low half. */
    public long toCollectItem() {
        // Example: bookId 2 and topicId 5 give 0x0000000200000005, which is 8589934597.
        return LongPacker.pack(bookId, topicId);
    }
}
