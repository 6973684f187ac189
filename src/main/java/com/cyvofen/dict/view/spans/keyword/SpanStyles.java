/*
 * Finds the spans of text where the keyword or one of its forms starts a word, for callers that
 * colour them. RangeSpan holds one [start, end) pair.
 */
package com.cyvofen.dict.view.spans.keyword;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds where a keyword stands in a text, for colouring it.
 */
public final class SpanStyles {

    /** A range [start, end) of the text. */
    public static class RangeSpan {
        public int start;
        public int end;

        public RangeSpan(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    private SpanStyles() {
    }

    /**
     * Ranges of the words of text that begin with keyword or with one of forms, ignoring case; a
     * range runs to the end of its word, so "apples" is found for "apple". Null when nothing is
     * found.
     */
    public static List<RangeSpan> findRanges(String text, String keyword, List<String> forms) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return null;
        }
        // At each word start the keyword is tried before the forms, and the first key that matches
        // is used.
        List<String> keys = new ArrayList<>();
        keys.add(keyword.toLowerCase(Locale.US));
        if (forms != null) {
            for (String form : forms) {
                if (!TextUtils.isEmpty(form)) {
                    keys.add(form.toLowerCase(Locale.US));
                }
            }
        }
        // Matching runs on a lower-cased copy, and the ranges found are indexes into that copy.
        String lower = text.toLowerCase(Locale.US);
        List<RangeSpan> ranges = new ArrayList<>();
        int i = 0;
        while (i < lower.length()) {
            // A match may begin only at a letter with no letter before it, so "pineapple" does not
            // match "apple".
            if (Character.isLetter(lower.charAt(i)) && (i == 0 || !Character.isLetter(lower.charAt(i - 1)))) {
                for (String key : keys) {
                    if (lower.startsWith(key, i)) {
                        int end = i + key.length();
                        // The range extends to the end of the word: "Apples are" with keyword
                        // "apple" gives [0, 6).
                        while (end < lower.length() && Character.isLetter(lower.charAt(end))) {
                            end++;
                        }
                        ranges.add(new RangeSpan(i, end));
                        // Skips past the word; together with the i++ below, the scan resumes on
                        // the character after it, so each word yields at most one range.
                        i = end - 1;
                        break;
                    }
                }
            }
            i++;
        }
        return ranges.isEmpty() ? null : ranges;
    }
}
