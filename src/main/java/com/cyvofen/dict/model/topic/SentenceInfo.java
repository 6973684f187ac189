/*
 * Represents one example sentence with its translation, highlighted phrase and media references,
 * copied from an API SentencePayload and carried through Gson, Parcel and data binding. loadImage
 * is a data binding adapter: a layout that binds the sentenceInfo attribute on an ImageView gets
 * the sentence image loaded with Picasso from the media hosts that MediaUrls supplies.
 */
package com.cyvofen.dict.model.topic;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.google.gson.annotations.SerializedName;
import com.cyvofen.api.model.SentencePayload;
import com.cyvofen.client.business.util.JsonUtils;
import com.cyvofen.dict.R;
import com.cyvofen.dict.control.media.MediaUrls;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class SentenceInfo extends BaseObservable implements Parcelable {

    @SerializedName("id")
    public long sentenceId;

    @SerializedName("topicId")
    public int topicId;

    @SerializedName("chnMeanId")
    public long chnMeanId;

    @SerializedName("sentence")
    public String sentence;

    @SerializedName("sentenceTrans")
    public String sentenceTrans;

    @SerializedName("highlightPhrase")
    public String highlightPhrase;

    /**
     * Relative path that loadImage joins onto a media host through MediaUrls.buildUrl; when null,
     * no image is loaded.
     */
    @SerializedName("imgUri")
    public String imgUri;

    @SerializedName("audioUri")
    public String audioUri;

    @Override
    public String toString() {
        return JsonUtils.toJson(this, new com.google.gson.reflect.TypeToken<SentenceInfo>() {}.getType());
    }

    public SentenceInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sentenceId);
        dest.writeInt(this.topicId);
        dest.writeLong(this.chnMeanId);
        dest.writeString(this.sentence);
        dest.writeString(this.sentenceTrans);
        dest.writeString(this.highlightPhrase);
        dest.writeString(this.imgUri);
        dest.writeString(this.audioUri);
    }

    protected SentenceInfo(Parcel in) {
        this.sentenceId = in.readLong();
        this.topicId = in.readInt();
        this.chnMeanId = in.readLong();
        this.sentence = in.readString();
        this.sentenceTrans = in.readString();
        this.highlightPhrase = in.readString();
        this.imgUri = in.readString();
        this.audioUri = in.readString();
    }

    public static final Parcelable.Creator<SentenceInfo> CREATOR = new Parcelable.Creator<SentenceInfo>() {
        @Override
        public SentenceInfo createFromParcel(Parcel source) {
            return new SentenceInfo(source);
        }

        @Override
        public SentenceInfo[] newArray(int size) {
            return new SentenceInfo[size];
        }
    };

    /**
     * Null payload gives null; otherwise each field is copied, with the payload id going to
     * sentenceId.
     */
    public static SentenceInfo fromRemote(SentencePayload payload) {
        if (payload == null) {
            return null;
        }
        SentenceInfo sentenceInfo = new SentenceInfo();
        sentenceInfo.sentenceId = payload.id;
        sentenceInfo.topicId = payload.topicId;
        sentenceInfo.chnMeanId = payload.chnMeanId;
        sentenceInfo.sentence = payload.sentence;
        sentenceInfo.sentenceTrans = payload.sentenceTrans;
        sentenceInfo.highlightPhrase = payload.highlightPhrase;
        sentenceInfo.imgUri = payload.imgUri;
        sentenceInfo.audioUri = payload.audioUri;
        return sentenceInfo;
    }

    /**
     * requireAll = false lets the adapter run with only this attribute bound. It returns without
     * touching the view when there is no sentence, no image path or no host, so whatever the view
     * already showed stays.
     */
    @BindingAdapter(value = "sentenceInfo", requireAll = false)
    public static void loadImage(final ImageView imageView, final SentenceInfo info) {
        if (info == null || info.imgUri == null) {
            return;
        }
        // Held in a final local so the error callback can read the same host array later.
        final String[] BASE_URLS = MediaUrls.hosts();
        if (BASE_URLS == null || BASE_URLS.length <= 0) {
            return;
        }

        // Load from the first base url, falling back to the last one on error
        Picasso.with(imageView.getContext())
                .load(MediaUrls.buildUrl(BASE_URLS[0], info.imgUri))
                .placeholder(R.drawable.a9)
                .error(R.drawable.a8)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // The retry uses the last host; with a single host that means one more try
                        // at the same URL. The second load has no callback, so a second failure
                        // just leaves the error drawable.
                        if (imageView.getContext() != null) {
                            Picasso.with(imageView.getContext())
                                    .load(MediaUrls.buildUrl(BASE_URLS[BASE_URLS.length - 1], info.imgUri))
                                    .placeholder(R.drawable.a9)
                                    .error(R.drawable.a8)
                                    .into(imageView);
                        }
                    }
                });
    }
}
