/*
 * Represents one short phrase tied to a word and a Chinese meaning, copied from an API
 * ShortPhrasePayload by fromRemote and carried through Gson, Parcel and data binding.
 */
package com.cyvofen.dict.model.topic;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyvofen.api.model.ShortPhrasePayload;
import com.cyvofen.client.business.util.JsonUtils;

public class ShortPhraseInfo extends BaseObservable implements Parcelable {
    @SerializedName("id")
    public long shortPhraseId;

    @SerializedName("topicId")
    public int topicId;

    @SerializedName("chnMeanId")
    public long chnMeanId;

    @SerializedName("shortPhrase")
    public String shortPhrase;

    @SerializedName("shortPhraseTrans")
    public String shortPhraseTrans;

    /**
     * A second topic id kept beside topicId, copied unchanged from the payload.
     */
    @SerializedName("shortPhraseTopicId")
    public int shortPhraseTopicId;

    public ShortPhraseInfo() {
    }

    /**
     * Reads in the exact order writeToParcel writes; the two must change together or every field
     * after the change is read wrong.
     */
    protected ShortPhraseInfo(Parcel in) {
        this.shortPhraseId = in.readLong();
        this.topicId = in.readInt();
        this.chnMeanId = in.readLong();
        this.shortPhrase = in.readString();
        this.shortPhraseTrans = in.readString();
        this.shortPhraseTopicId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.shortPhraseId);
        dest.writeInt(this.topicId);
        dest.writeLong(this.chnMeanId);
        dest.writeString(this.shortPhrase);
        dest.writeString(this.shortPhraseTrans);
        dest.writeInt(this.shortPhraseTopicId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShortPhraseInfo> CREATOR = new Parcelable.Creator<ShortPhraseInfo>() {
        @Override
        public ShortPhraseInfo createFromParcel(Parcel source) {
            return new ShortPhraseInfo(source);
        }

        @Override
        public ShortPhraseInfo[] newArray(int size) {
            return new ShortPhraseInfo[size];
        }
    };

    @Override
    public String toString() {
        return JsonUtils.toJson(this, new com.google.gson.reflect.TypeToken<ShortPhraseInfo>() {}.getType());
    }

    /**
     * Null payload gives null; otherwise a field copy, with the payload id stored as
     * shortPhraseId.
     */
    public static ShortPhraseInfo fromRemote(ShortPhrasePayload payload) {
        if (payload == null) {
            return null;
        }

        ShortPhraseInfo info = new ShortPhraseInfo();
        info.shortPhraseId = payload.id;
        info.topicId = payload.topicId;
        info.chnMeanId = payload.chnMeanId;
        info.shortPhrase = payload.shortPhrase;
        info.shortPhraseTrans = payload.shortPhraseTrans;
        info.shortPhraseTopicId = payload.shortPhraseTopicId;
        return info;
    }
}
