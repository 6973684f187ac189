package com.cyvofen.dict.control.response;

import com.a.a.a.b_2;
import com.cyvofen.client.business.util.JsonUtils;

public class ApiResponse {

    @b_2(a = "error_code")
    public int errorCode;

    @b_2(a = "data")
    public String data;

    /**
     * Converts a JSON string into an ApiResponse through JsonUtils.
     */
    public static ApiResponse parse(final String content) {
        return (ApiResponse) JsonUtils.fromJson(content, new com.a.a.c.a_2<ApiResponse>() {
        }.b());
    }
}
