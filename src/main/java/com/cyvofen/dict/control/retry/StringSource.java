package com.cyvofen.dict.control.retry;

/**
 * 异步请求的参数列表
 */
public interface StringSource {
    /**
     * 取出下一个可用参数
     * @return 下一个参数
     */
    String next();
}
