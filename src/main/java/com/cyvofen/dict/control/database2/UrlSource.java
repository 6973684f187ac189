package com.cyvofen.dict.control.database2;

/**
 * 每次请求尝试所用的url来源
 */
public interface UrlSource {

    /**
     * @param index 第几次尝试, 从0开始
     * @param total 总尝试次数
     * @return 本次尝试的url
     */
    String buildUrl(int index, int total);
}
