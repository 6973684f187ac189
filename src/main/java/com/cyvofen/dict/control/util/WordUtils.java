/*
 * Two static checks on lookup text: isSingleWord tests the whole string against one pattern, and
 * normalize tidies its spacing.
 */
package com.cyvofen.dict.control.util;

/**
 * Checks and clean-up for what the user types into the lookup box.
 */
public final class WordUtils {
    private WordUtils() {
    }

    /**
     * One English word: Latin letters, with hyphens or apostrophes inside it ("well-known", "it's").
     * Spaces, digits and other scripts make it not a single word.
     */
    public static boolean isSingleWord(String text) {
        // matches needs the whole string: "a--b", "-ab" and "" all fail, because each hyphen or
        // apostrophe must sit between letters.
        return text != null && text.matches("[A-Za-z]+(['-][A-Za-z]+)*");
    }

    /** Trims the query and folds each run of whitespace into one space; null stays null. */
    public static String normalize(String text) {
        // \s+ covers tabs and newlines too, so "  big  \t dog " becomes "big dog".
        return text == null ? null : text.trim().replaceAll("\\s+", " ");
    }
}
