/*
 * Holds the basic entry for one word (topic id, spelling, US and UK accents with their audio URIs,
 * a deformation image URI and etyma text), filled from a WordBasicPayload, from JSON or from a
 * Parcel. bindDeformationImage is a data-binding adapter that loads the image into an ImageView
 * through Picasso, trying the first media host and then, on failure, the last one.
 */
package com.cyvofen.dict.model.topic;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.cyvofen.client.business.util.JsonUtils;
import com.cyvofen.dict.R;
import com.cyvofen.dict.control.media.MediaUrls;
import com.cyvofen.api.model.WordBasicPayload;
import com.google.gson.annotations.SerializedName;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class WordBasicInfo extends BaseObservable implements Parcelable {

    @SerializedName("topicId")    
    public int topicId;

    @SerializedName("word")
    public String word;

    @SerializedName("accentUSA")
    public String accentUSA;

    @SerializedName("accentUK")
    public String accentUK;

    @SerializedName("accentUSAAudioUri")
    public String accentUSAAudioUri;

    @SerializedName("accentUKAudioUri")
    public String accentUKAudioUri;

    @SerializedName("deformationImgUri")
    public String deformationImgUri;

    @SerializedName("etyma")
    public String etyma;

    public WordBasicInfo() {
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this, new com.google.gson.reflect.TypeToken<WordBasicInfo>() {
        }.getType());
    }

    /*****************************************
     *
     * for Parcelable
     *
     */

    protected WordBasicInfo(Parcel in) {
        // Eight values, read in the same order writeToParcel writes them; moving one on either
        // side shifts all later fields.
        topicId = in.readInt();

        word = in.readString();

        accentUSA = in.readString();
        accentUK = in.readString();

        accentUSAAudioUri = in.readString();
        accentUKAudioUri = in.readString();

        deformationImgUri = in.readString();
        etyma = in.readString();
    }

    public static final Creator<WordBasicInfo> CREATOR = new Creator<WordBasicInfo>() {
        @Override
        public WordBasicInfo createFromParcel(Parcel in) {
            return new WordBasicInfo(in);
        }

        @Override
        public WordBasicInfo[] newArray(int size) {
            return new WordBasicInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(topicId);

        dest.writeString(word);

        dest.writeString(accentUSA);
        dest.writeString(accentUK);

        dest.writeString(accentUSAAudioUri);
        dest.writeString(accentUKAudioUri);

        dest.writeString(deformationImgUri);
        dest.writeString(etyma);
    }

    /**
     * Plain field copy; a null payload gives null rather than an empty object.
     */
    public static WordBasicInfo fromPayload(WordBasicPayload payload) {
        if (payload == null) {
            return null;
        }

        WordBasicInfo info = new WordBasicInfo();
        info.topicId = payload.topicId;
        info.word = payload.word;
        info.accentUSA = payload.accentUSA;
        info.accentUK = payload.accentUK;
        info.accentUSAAudioUri = payload.accentUSAAudioUri;
        info.accentUKAudioUri = payload.accentUKAudioUri;
        info.deformationImgUri = payload.deformationImgUri;
        info.etyma = payload.etyma;
        return info;
    }

    @BindingAdapter(value = "basicInfo", requireAll = false)
    public static void bindDeformationImage(final ImageView view, WordBasicInfo basicInfo) {
        // With no URI or no hosts the method returns before touching the view, so the view keeps
        // whatever image it already showed and gets no placeholder.
        if (basicInfo == null || basicInfo.deformationImgUri == null) {
            return;
        }

        final String [] hosts = MediaUrls.hosts();
        if (hosts == null || hosts.length <= 0) {
            return;
        }

        // The first attempt uses hosts[0]. The placeholder shows while loading and the error
        // drawable shows if this load fails, before the retry below starts a new request.
        Picasso.with(view.getContext())
                .load(MediaUrls.buildUrl(hosts[0], basicInfo.deformationImgUri))
                .placeholder(R.drawable.aa)
                .error(R.drawable.a_)
                .into(view, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    // retry once with the last host
                    @Override
                    public void onError() {
                        // The retry has no callback, so at most two requests are made. With a
                        // single host, hosts.length - 1 is 0 and the retry asks the same host
                        // again.
                        if (view.getContext() != null) {
                            Picasso.with(view.getContext())
                                    .load(MediaUrls.buildUrl(hosts[hosts.length - 1], basicInfo.deformationImgUri))
                                    .placeholder(R.drawable.aa)
                                    .error(R.drawable.a_)
                                    .into(view);
                        }
                    }
                });
    }

}
