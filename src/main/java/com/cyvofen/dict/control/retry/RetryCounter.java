/*
 * Counts failures against a limit that defaults to 2. canRetry turns false once retryCount reaches
 * maxRetries, and a limit of 0 stops immediately.
 */
package com.cyvofen.dict.control.retry;

/**
 * 失败重试计数器
 */
public abstract class RetryCounter implements StringSource {
    private static final int DEFAULT_MAX_RETRIES = 2;

    private int retryCount;
    private int maxRetries = DEFAULT_MAX_RETRIES;

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public boolean canRetry() {
        return retryCount < maxRetries;
    }

    protected void recordFailure() {
        retryCount++;
    }

    public void reset() {
        retryCount = 0;
    }
}
