package com.cyvofen.client.business.util;

/**
 * The name some callers give CollectionUtils.
 */
public final class ListUtil extends CollectionUtils {
    private ListUtil() {
    }
}
