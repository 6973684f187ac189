/*
 * Holds the media of one word topic (audio and video paths, a video snapshot, short word texts,
 * update timestamps and a poster field) for data binding and Parcel transfer. It is built from a
 * WordMediaPayload with every field but bookId, or from a WordPackage of the word search service
 * with only the ids and video paths. bindVideo then feeds the video and snapshot URLs to a
 * WikiVideoView.
 */
package com.cyvofen.dict.model.topic;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyvofen.client.business.util.JsonUtils;
import com.cyvofen.client.framework.network.NetworkUtils;
import com.cyvofen.dict.control.media.MediaUrls;
import com.cyvofen.dict.view.WikiVideoView;
import com.cyvofen.api.model.WordMediaPayload;
import com.cyvofen.search.rpc.WordPackage;
import com.google.gson.annotations.SerializedName;

public class WordMedia extends BaseObservable implements Parcelable {
    /** The word book of the topic; with topicId it keys WordMediaCache. */
    public int bookId;

    @SerializedName("topicId")
    public int topicId;

    @SerializedName("m4aAudioPath")
    public String m4aAudioPath;

    @SerializedName("amrAudioPath")
    public String amrAudioPath;

    @SerializedName("tvPath")
    public String tvPath;

    /**
     * The JSON key differs from the field name; Gson matches only the annotated key, so it must
     * stay as written for server JSON to fill this field.
     */
    @SerializedName("tvSnapshortPath")
    public String tvSnapshotPath;

    @SerializedName("word")
    public String word;

    @SerializedName("wordMeanCn")
    public String wordMeanCn;

    @SerializedName("wordType")
    public String wordType;

    @SerializedName("wordSentence")
    public String wordSentence;

    /**
     * The update times are longs and go through the Parcel with readLong and writeLong; writing
     * any of them as an int would shift every read that follows.
     */
    @SerializedName("fmUpdatedAt")
    public long fmUpdatedAt;

    @SerializedName("tvUpdatedAt")
    public long tvUpdatedAt;

    @SerializedName("posterUpdatedAt")
    public long posterUpdatedAt;

    @SerializedName("posterZpk")
    public String posterZpk;

    public WordMedia() {
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this, new com.google.gson.reflect.TypeToken<WordMedia>() {
        }.getType());
    }

    /*****************************************
     *
     * for Parcelable
     *
     */


    protected WordMedia(Parcel in) {
        // Order must mirror writeToParcel: topicId, bookId, the two audio paths, video and snapshot, four
        // text fields, three update times as longs, then posterZpk.
        topicId = in.readInt();
        bookId = in.readInt();

        m4aAudioPath = in.readString();
        amrAudioPath = in.readString();

        tvPath = in.readString();
        tvSnapshotPath = in.readString();

        word = in.readString();
        wordMeanCn = in.readString();
        wordType = in.readString();
        wordSentence = in.readString();

        fmUpdatedAt = in.readLong();
        tvUpdatedAt = in.readLong();
        posterUpdatedAt = in.readLong();
        posterZpk = in.readString();
    }

    public static final Creator<WordMedia> CREATOR = new Creator<WordMedia>() {
        @Override
        public WordMedia createFromParcel(Parcel in) {
            return new WordMedia(in);
        }

        @Override
        public WordMedia[] newArray(int size) {
            return new WordMedia[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(topicId);
        dest.writeInt(bookId);

        dest.writeString(m4aAudioPath);
        dest.writeString(amrAudioPath);

        dest.writeString(tvPath);
        dest.writeString(tvSnapshotPath);

        dest.writeString(word);
        dest.writeString(wordMeanCn);
        dest.writeString(wordType);
        dest.writeString(wordSentence);

        dest.writeLong(fmUpdatedAt);
        dest.writeLong(tvUpdatedAt);
        dest.writeLong(posterUpdatedAt);
        dest.writeString(posterZpk);
    }

    public static WordMedia fromPayload(WordMediaPayload payload) {
        if (payload == null) {
            return null;
        }

        // Every listed payload field is copied, but bookId is not and stays 0, so a caller that
        // needs it must set it afterwards.
        WordMedia media = new WordMedia();
        media.topicId = payload.topicId;
        media.m4aAudioPath = payload.m4aAudioPath;
        media.amrAudioPath = payload.amrAudioPath;
        media.tvPath = payload.tvPath;
        media.tvSnapshotPath = payload.tvSnapshotPath;
        media.word = payload.word;
        media.wordMeanCn = payload.wordMeanCn;
        media.wordType = payload.wordType;
        media.wordSentence = payload.wordSentence;
        media.fmUpdatedAt = payload.fmUpdatedAt;
        media.tvUpdatedAt = payload.tvUpdatedAt;
        media.posterUpdatedAt = payload.posterUpdatedAt;
        media.posterZpk = payload.posterZpk;

        return media;
    }

    /** The media of a word package from the word search service, for the topic in bookId; null gives null. */
    public static WordMedia fromTopic(int bookId, WordPackage wordPackage) {
        if (wordPackage == null) {
            return null;
        }

        // Only bookId, topicId and the two video paths are set; audio, texts, timestamps and
        // poster stay null or 0. TopicData.hasMedia checks only tvPath, so media built here counts
        // as present when the package has a video path.
        WordMedia media = new WordMedia();
        media.bookId = bookId;
        media.topicId = wordPackage.getTopicId();
        media.tvPath = wordPackage.getTvPath();
        media.tvSnapshotPath = wordPackage.getTvSnapshotPath();
        return media;
    }

    @BindingAdapter("media")
    public static void bindVideo(WikiVideoView videoView, WordMedia media) {
        // Without a video path the view is left untouched; a null snapshot path alone does not
        // stop binding.
        if (media == null || media.tvPath == null) {
            return;
        }

        videoView.setVideoURI(MediaUrls.buildUrl(media.tvPath));

        // the snapshot is only shown for network type 0
        if (NetworkUtils.getNetworkType(videoView.getContext()) == 0) {
            // Here buildUrl takes a bare path, unlike the host-plus-path form used for the
            // deformation image.
            videoView.setSnapshot(MediaUrls.buildUrl(media.tvSnapshotPath));
        } else {
            videoView.setSnapshot(null);
        }
    }
}
