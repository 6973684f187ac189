/*
 * Splits text into words with a regex, returning each as a [start, end) offset pair with the
 * matched text, in order of appearance.
 */
package com.cyvofen.dict.view.spans;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WordTokenizer {

    public static class WordToken {
        private int start;
        private int end;
        private String text;

        public WordToken(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * A word is letters and apostrophes, optionally joined by hyphens to letter-only parts. "don't
     * well-known 42" yields "don't" [0, 5) and "well-known" [6, 16) with no token for the digits,
     * and "end-" yields only "end".
     */
    public static Pattern pattern = Pattern.compile("([a-zA-Z']+(-[a-zA-Z]+)*)");

    public static List<WordToken> tokenize(CharSequence input) {
        List<WordToken> result = new ArrayList<>();
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            WordToken token = new WordToken(matcher.start(), matcher.end());
            token.setText(matcher.group());
            result.add(token);
        }
        return result;
    }
}
