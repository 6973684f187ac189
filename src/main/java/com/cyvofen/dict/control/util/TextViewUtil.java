/*
 * Static helpers for the wiki screens: a default typeface for a style, and the title of a wiki
 * section looked up by its index in a fixed table of nine titles.
 */
package com.cyvofen.dict.control.util;

import android.graphics.Typeface;

/**
 * Text helpers of the wiki screens.
 */
public final class TextViewUtil {

    /** Section titles of the wiki list by section level, as WikiAdapter.getSectionName names them. */
    private static final String[] SECTION_TITLES = {"例句", "短语", "单词视频", "近义词", "反义词", "形近词", "词根", "英文释义", "单词象形"};

    private TextViewUtil() {
    }

    /** The default typeface in the given style (Typeface.NORMAL, BOLD, ITALIC, BOLD_ITALIC). */
    public static Typeface getTypeface(int style) {
        return Typeface.defaultFromStyle(style);
    }

    /** The title of the wiki section at level, or null past the last section. */
    public static String getSectionTitle(int level) {
        // Bounds-checked lookup: level 0 gives the first title and 8 the last, while -1 or 9 give
        // null rather than throwing ArrayIndexOutOfBoundsException.
        return level >= 0 && level < SECTION_TITLES.length ? SECTION_TITLES[level] : null;
    }
}
