/*
 * Represents one meaning of a word, with its type label, text and pronunciation data, copied from
 * an API MeanPayload by fromRemote and carried through Gson, Parcel and data binding. The getters
 * turn null into "", so DictWiki.getMeanSummary can group and join meanings without null checks.
 */
package com.cyvofen.dict.model.topic;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.cyvofen.api.model.MeanPayload;
import com.cyvofen.client.business.util.JsonUtils;

public class MeanInfo extends BaseObservable implements Parcelable {
    /**
     * Set from the payload id; DictWiki.fromDict uses -1 for a meaning it builds itself.
     */
    @SerializedName("id")
    public long meanId;

    @SerializedName("topicId")
    public int topicId;

    @SerializedName("meanType")
    public String meanType;

    @SerializedName("mean")
    public String mean;

    @SerializedName("accentUSA")
    public String accentUSA;

    @SerializedName("accentUK")
    public String accentUK;

    @SerializedName("accentUSAAudioUri")
    public String accentUSAAudioUri;

    @SerializedName("accentUKAudioUri")
    public String accentUKAudioUri;

    @Override
    public String toString() {
        return JsonUtils.toJson(this, new com.google.gson.reflect.TypeToken<MeanInfo>() {}.getType());
    }

    public MeanInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.meanId);
        dest.writeInt(this.topicId);
        dest.writeString(this.meanType);
        dest.writeString(this.mean);
        dest.writeString(this.accentUSA);
        dest.writeString(this.accentUK);
        dest.writeString(this.accentUSAAudioUri);
        dest.writeString(this.accentUKAudioUri);
    }

    protected MeanInfo(Parcel in) {
        this.meanId = in.readLong();
        this.topicId = in.readInt();
        this.meanType = in.readString();
        this.mean = in.readString();
        this.accentUSA = in.readString();
        this.accentUK = in.readString();
        this.accentUSAAudioUri = in.readString();
        this.accentUKAudioUri = in.readString();
    }

    public static final Parcelable.Creator<MeanInfo> CREATOR = new Parcelable.Creator<MeanInfo>() {
        @Override
        public MeanInfo createFromParcel(Parcel source) {
            return new MeanInfo(source);
        }

        @Override
        public MeanInfo[] newArray(int size) {
            return new MeanInfo[size];
        }
    };

    /**
     * Gives "type text" when a type is set, else the text alone, else "": type n. with text apple
     * gives "n. apple".
     */
    public String getMeanDisplay() {
        return !TextUtils.isEmpty(meanType) ? String.format("%s %s", meanType, mean) : (!TextUtils.isEmpty(mean) ? mean : "");
    }

    /**
     * Null and "" both map to "", so DictWiki puts all untyped meanings under one key.
     */
    public String getMeanType() {
        return TextUtils.isEmpty(meanType) ? "" : meanType;
    }

    public String getMeanText() {
        return TextUtils.isEmpty(mean) ? "" : mean;
    }

    /**
     * Returns null for a null payload; otherwise a field-for-field copy, with the payload id
     * stored as meanId.
     */
    public static MeanInfo fromRemote(MeanPayload payload) {
        if (payload == null) {
            return null;
        }

        MeanInfo meanInfo = new MeanInfo();
        meanInfo.meanId = payload.id;
        meanInfo.topicId = payload.topicId;
        meanInfo.meanType = payload.meanType;
        meanInfo.mean = payload.mean;
        meanInfo.accentUSA = payload.accentUSA;
        meanInfo.accentUK = payload.accentUK;
        meanInfo.accentUSAAudioUri = payload.accentUSAAudioUri;
        meanInfo.accentUKAudioUri = payload.accentUKAudioUri;
        return meanInfo;
    }
}
