/*
 * Maps a JSON API reply to an error code and a data string, using the Gson field names.
 */
package com.cyvofen.dict.control.response;

import com.google.gson.annotations.SerializedName;
import com.cyvofen.client.business.util.JsonUtils;

public class ApiResponse {

    @SerializedName("error_code")
    public int errorCode;

    @SerializedName("data")
    public String data;

    /**
     * Passes a Gson TypeToken for ApiResponse to JsonUtils and casts the result back.
     */
    public static ApiResponse parse(final String content) {
        return (ApiResponse) JsonUtils.fromJson(content, new com.google.gson.reflect.TypeToken<ApiResponse>() {
        }.getType());
    }
}
