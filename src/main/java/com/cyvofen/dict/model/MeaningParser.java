/*
 * parse inserts a line break before each matched part-of-speech mark, then collapses the
 * whitespace around each break.
 */
package com.cyvofen.dict.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns a dictionary row's raw Chinese meaning ("n. 苹果；苹果树 v. ...") into display text: one
 * part of speech per line, surrounding blanks removed.
 */
public final class MeaningParser {
    /** A part-of-speech mark such as "n.", "vt." or "adj." that follows a blank or starts the text. */
    private static final Pattern PART_OF_SPEECH = Pattern.compile("(?<=\\s)([a-z]{1,5}\\.)(?=\\s|[^\\x00-\\x7f])");

    private MeaningParser() {
    }

    public static String parse(String rawMean) {
        if (rawMean == null) {
            return null;
        }
        Matcher matcher = PART_OF_SPEECH.matcher(rawMean.trim());
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(result, "\n$1");
        }
        matcher.appendTail(result);
        // Example: "n. 苹果 vt. 种" gets a break before "vt.", giving "n. 苹果 \nvt. 种". This replace
        // then drops the blank before the break, giving "n. 苹果\nvt. 种".
        return result.toString().replaceAll("[ \\t]*\\n[ \\t\\n]*", "\n").trim();
    }
}
