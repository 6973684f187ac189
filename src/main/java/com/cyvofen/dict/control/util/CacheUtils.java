/*
 * releaseMemory has an empty body, so a call returns without changing any state.
 */
package com.cyvofen.dict.control.util;

/**
 * Drops the in-memory caches when the system runs low on memory.
 */
public class CacheUtils {

    public static void releaseMemory() {
    }
}
