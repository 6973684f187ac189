/*
 * Links a word, by wid, to a topic and to a comma-separated list of book ids that getBookIdArray
 * parses once and caches. The @SerializedName keys equal the field names, so Gson uses those JSON
 * keys, and toString hands the record and its Gson type to JsonUtils.toJson.
 */
package com.cyvofen.dict.model.db.dictionary;

import android.text.TextUtils;

import com.cyvofen.client.business.util.JsonUtils;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.Comparator;

public class WordTopicRecord {
    @SerializedName("topicId")
    public int topicId;
    @SerializedName("wid")
    public int wid;
    // comma-separated book ids
    @SerializedName("bookIds")
    public String bookIds;
    // select bookId
    @SerializedName("selectBookId")
    public int selectBookId;
    // bookIds
    @SerializedName("bookIdArray")
    public int[] bookIdArray;

    /**
     * Sorts by wid, smallest first. Comparing wid 5 with 9 gives -4, so 5 comes first.
     */
    public static final Comparator<WordTopicRecord> WID_COMPARATOR = new Comparator<WordTopicRecord>() {
        public int compare(WordTopicRecord a, WordTopicRecord b) {
            return a.wid - b.wid;
        }
    };

    /**
     * Leaves selectBookId at 0 and bookIdArray null, so the array is built on the first call to
     * getBookIdArray.
     */
    public WordTopicRecord(int topicId, int wid, String bookIds) {
        this.topicId = topicId;
        this.wid = wid;
        this.bookIds = bookIds;
    }

    public WordTopicRecord() {
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this, new TypeToken<WordTopicRecord>() {
        }.getType());
    }

    /**
     * A cached array is returned as is, even if bookIds has changed since. Otherwise "3,17"
     * becomes [3, 17]. Null or empty bookIds gives null, and a part such as " 17" makes
     * Integer.valueOf throw NumberFormatException.
     */
    public int[] getBookIdArray() {
        if (bookIdArray != null) return bookIdArray;
        if (!TextUtils.isEmpty(bookIds)) {
            String[] stringArray = bookIds.split(",");
            bookIdArray = new int[stringArray.length];
            for (int i = 0; i < stringArray.length; i++) {
                bookIdArray[i] = Integer.valueOf(stringArray[i]);
            }
        }
        return bookIdArray;
    }

    public int getTopicId() {
        return this.topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getWid() {
        return this.wid;
    }

    public void setWid(int wid) {
        this.wid = wid;
    }

    public void setBookIds(String bookIds) {
        this.bookIds = bookIds;
    }

    public String getBookIds() {
        return this.bookIds;
    }
}
