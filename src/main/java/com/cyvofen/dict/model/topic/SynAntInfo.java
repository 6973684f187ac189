/*
 * Represents one synonym or antonym entry; DictWiki keeps both kinds in separate lists of this
 * same class. fromRemote copies an API SynAntPayload, and the Parcel methods let it travel inside
 * a DictWiki.
 */
package com.cyvofen.dict.model.topic;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyvofen.api.model.SynAntPayload;
import com.cyvofen.client.business.util.JsonUtils;

public class SynAntInfo extends BaseObservable implements Parcelable {
    /**
     * The JSON key is synAntId, but fromRemote fills it from the payload's id field.
     */
    @SerializedName("synAntId")
    public long synAntId;

    @SerializedName("topicId")
    public int topicId;

    @SerializedName("chnMeanId")
    public long chnMeanId;

    @SerializedName("synAntTopicId")
    public int synAntTopicId;

    @SerializedName("synAnt")
    public String synAnt;

    public SynAntInfo() {
    }

    /**
     * Field order here must match writeToParcel: synAntId, topicId, chnMeanId, synAntTopicId,
     * synAnt.
     */
    protected SynAntInfo(Parcel in) {
        this.synAntId = in.readLong();
        this.topicId = in.readInt();
        this.chnMeanId = in.readLong();
        this.synAntTopicId = in.readInt();
        this.synAnt = in.readString();
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this, new com.google.gson.reflect.TypeToken<SynAntInfo>() {}.getType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.synAntId);
        dest.writeInt(this.topicId);
        dest.writeLong(this.chnMeanId);
        dest.writeInt(this.synAntTopicId);
        dest.writeString(this.synAnt);
    }

    public static final Parcelable.Creator<SynAntInfo> CREATOR = new Parcelable.Creator<SynAntInfo>() {
        @Override
        public SynAntInfo createFromParcel(Parcel source) {
            return new SynAntInfo(source);
        }

        @Override
        public SynAntInfo[] newArray(int size) {
            return new SynAntInfo[size];
        }
    };

    /**
     * Null payload gives null; otherwise each field is copied unchanged.
     */
    public static SynAntInfo fromRemote(SynAntPayload payload) {
        if (payload == null) {
            return null;
        }

        SynAntInfo info = new SynAntInfo();
        info.synAntId = payload.id;
        info.topicId = payload.topicId;
        info.chnMeanId = payload.chnMeanId;
        info.synAntTopicId = payload.synAntTopicId;
        info.synAnt = payload.synAnt;
        return info;
    }
}
