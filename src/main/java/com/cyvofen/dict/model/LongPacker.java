/*
 * Packs two ints into one long and gets both back unchanged.
 */
package com.cyvofen.dict.model;

/**
 * Two ints in one long: the first (book, type) in the high half, the second (topic, word) in the
 * low half.
 */
public final class LongPacker {
    private LongPacker() {
    }

    public static long pack(int high, int low) {
        // The mask stops a negative low from sign-extending over the high half. For example,
        // pack(3, -1) is 0x00000003FFFFFFFF; high gives 3 and low gives -1.
        return ((long) high << 32) | (low & 0xFFFFFFFFL);
    }

    public static int high(long packed) {
        return (int) (packed >>> 32);
    }

    public static int low(long packed) {
        return (int) packed;
    }
}
