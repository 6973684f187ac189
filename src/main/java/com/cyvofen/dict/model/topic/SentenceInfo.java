package com.cyvofen.dict.model.topic;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.a.a.a.c_2;
import com.cyvofen.api.model.SentencePayload;
import com.cyvofen.client.business.util.JsonUtils;
import com.cyvofen.dict.R;
import com.cyvofen.dict.control.media.MediaUrls;
import com.e.a.e_2;
import com.e.a.t;

/**
 * An example sentence with its translation, image and audio for one topic.
 */
public class SentenceInfo extends BaseObservable implements Parcelable {

    @c_2(a = "id")
    public long sentenceId;

    @c_2(a = "topicId")
    public int topicId;

    @c_2(a = "chnMeanId")
    public long chnMeanId;

    @c_2(a = "sentence")
    public String sentence;

    @c_2(a = "sentenceTrans")
    public String sentenceTrans;

    @c_2(a = "highlightPhrase")
    public String highlightPhrase;

    @c_2(a = "imgUri")
    public String imgUri;

    @c_2(a = "audioUri")
    public String audioUri;

    @Override
    public String toString() {
        return JsonUtils.toJson(this, new com.a.a.c.a_2<SentenceInfo>() {}.b());
    }

    public SentenceInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field.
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
     * Binding adapter for the "sentenceInfo" attribute. When info, imgUri or the base url list is
     * missing, it returns without touching the view, so whatever the view already shows stays.
     */
    @BindingAdapter(value = "sentenceInfo", requireAll = false)
    public static void loadImage(final ImageView imageView, final SentenceInfo info) {
        if (info == null || info.imgUri == null) {
            return;
        }
        // Kept final so the error callback below can reuse the same array for its retry.
        final String[] BASE_URLS = MediaUrls.getBaseUrls();
        if (BASE_URLS == null || BASE_URLS.length <= 0) {
            return;
        }

        // Load from the first base url, falling back to the last one on error
        t.a(imageView.getContext())
                .a(MediaUrls.buildUrl(BASE_URLS[0], info.imgUri))
                .a(R.drawable.a9)
                .b(R.drawable.a8)
                .a(imageView, new e_2() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void b() {
                        // The retry is skipped when the view has no context. With a single base
                        // url, the retry requests the same url as the first attempt.
                        if (imageView.getContext() != null) {
                            t.a(imageView.getContext())
                                    .a(MediaUrls.buildUrl(BASE_URLS[BASE_URLS.length - 1], info.imgUri))
                                    .a(R.drawable.a9)
                                    .b(R.drawable.a8)
                                    .a(imageView);
                        }
                    }
                });
    }
}
