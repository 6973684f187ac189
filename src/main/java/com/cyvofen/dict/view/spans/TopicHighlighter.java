/*
 * Turns a plain string into styled, tappable text for a TextView. HighlightBuilder colors explicit
 * ranges and keyword matches, and gives the first occurrence of a marked phrase a bold background.
 * When links are on, it puts a click span on every word, so a tap opens a word popup anchored at
 * the view. TouchLinkMovement is installed on the view so those spans react to touches. Static
 * helpers apply this to a TopicRecord and locate the record's word inside its sentence.
 */
package com.cyvofen.dict.view.spans;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvofen.dict.R;
import com.cyvofen.dict.model.TopicRecord;
import com.cyvofen.dict.view.WordPopupView;
import com.cyvofen.dict.view.spans.keyword.SpanStyles;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TopicHighlighter {

    /**
     * Click span tied to fixed character offsets. The word is cut from the view's current text at
     * click time, so the view must still show the text the offsets came from.
     */
    private static class WordClickSpan extends PressableSpan {

        OnWordClickListener l;

        int start;
        int end;

        public WordClickSpan(OnWordClickListener l, int start, int end) {
            super(Color.parseColor("#ff42aff4"), Color.parseColor("#ffffffff"));
            this.l = l;
            this.start = start;
            this.end = end;
        }

        @Override
        public void onClick(View view) {
            TextView tv = (TextView) view;
            String word = tv.getText().subSequence(start, end).toString();
            if (l != null) {
                l.onWordClick(word);
            }
        }
    }

    public interface OnWordClickListener {
        void onWordClick(String word);
    }

    public interface SpanFactory {
        Object createSpan();
    }

    /**
     * Returns a new span on every call, because setting the same span object on a Spannable again
     * moves it instead of adding a copy, so each range needs its own instance.
     */
    public static class TextSpanFactory implements SpanFactory {

        private int size = 0;
        private int color = 0;

        public void setSize(int size) {
            this.size = size;
        }

        public void setColor(int color) {
            this.color = color;
        }

        @Override
        public Object createSpan() {
            // A size of 0, the default, gives a plain color span. Any other size gives a
            // TextAppearanceSpan with that pixel size and the same color.
            if (size == 0) {
                return new ForegroundColorSpan(color);
            } else {
                return new TextAppearanceSpan(null, 0, size, ColorStateList.valueOf(color), null);
            }
        }
    }

    public static class HighlightBuilder {

        /**
         * Ranges to color: explicit ones from addRange, with keyword matches added by applyTo. The
         * same list later decides which words count as covered.
         */
        List<SpanStyles.RangeSpan> ranges = null;

        private boolean linkable = false;

        private boolean skipCoveredRanges = true;

        /**
         * Used only for words inside covered ranges; while null, those words get no click span at
         * all.
         */
        private OnWordClickListener clickListener = null;

        private String text;

        private int textColor;
        private int textSize;

        private String markedText;
        private int markedColor;

        private String keyword;

        private HighlightBuilder(String text) {
            this.text = text;
        }

        public static HighlightBuilder of(String text) {
            return new HighlightBuilder(text);
        }

        public HighlightBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public HighlightBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public HighlightBuilder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public HighlightBuilder markText(String markedText, int markedColor) {
            this.markedText = markedText;
            this.markedColor = markedColor;
            return this;
        }

        public HighlightBuilder addRange(SpanStyles.RangeSpan range) {
            if (ranges == null) {
                ranges = new ArrayList<>(1);
            }
            ranges.add(range);
            return this;
        }

        public HighlightBuilder enableLinks() {
            this.linkable = true;
            return this;
        }

        public HighlightBuilder enableSkipCoveredRanges() {
            this.skipCoveredRanges = true;
            return this;
        }

        public HighlightBuilder setClickListener(OnWordClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        /**
         * Adds spans in this order: colored ranges, marked phrase, then word links. An exception
         * stops the remaining steps, but the text is still set with the spans added so far.
         */
        public void applyTo(TextView view) {
            SpannableString spannableString = new SpannableString(text);

            try {
                if (!TextUtils.isEmpty(keyword)) {
                    List<SpanStyles.RangeSpan> result = SpanStyles.findRanges(text, keyword, null);
                    // When both lists exist, keyword matches are appended to the explicit ranges;
                    // otherwise ranges becomes the keyword result.
                    if (ranges != null && result != null) {
                        ranges.addAll(result);
                    } else {
                        ranges = result;
                    }
                }

                if (ranges != null && ranges.size() > 0) {
                    TextSpanFactory factory = new TextSpanFactory();
                    factory.setColor(textColor);
                    factory.setSize(textSize);

                    for (SpanStyles.RangeSpan range : ranges) {
                        Object span = factory.createSpan();
                        spannableString.setSpan(span, range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                if (!TextUtils.isEmpty(markedText)) {
                    // Only the first occurrence is marked; a phrase that does not appear leaves
                    // the text unmarked.
                    int index = text.indexOf(markedText);

                    if (index >= 0) {
                        Object span = new BoldColorSpan(markedColor);
                        spannableString.setSpan(span, index, index + markedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                if (linkable) {

                    // Holds the view weakly, so this listener alone does not keep the view
                    // reachable; once the view is gone, a tap does nothing.
                    WeakTextViewListener l = new WeakTextViewListener(view);

                    List<WordTokenizer.WordToken> tokens = WordTokenizer.tokenize(text);

                    for (WordTokenizer.WordToken token : tokens) {

                        int start = token.getStart();
                        int end = token.getEnd();

                        boolean skipped = false;

                        // words inside a highlighted range only get the custom listener, if any
                        if (skipCoveredRanges && ranges != null) {
                            for (SpanStyles.RangeSpan range : ranges) {
                                // Containment test. With a range [0, 5), a token at [0, 5) is
                                // covered, while a token at [3, 8) only overlaps and keeps the
                                // default popup span.
                                if (range.start <= start && range.end >= end) {
                                    skipped = true;
                                    break;
                                }
                            }
                        }

                        if (skipped) {
                            if (clickListener != null) {
                                Object span = new WordClickSpan(clickListener, start, end);
                                spannableString.setSpan(span, start, end,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else {
                            Object span = new WordClickSpan(l, start, end);
                            spannableString.setSpan(span, start, end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }

                    // Without a movement method the click spans receive no touches; this one also
                    // drives the pressed colors.
                    view.setMovementMethod(TouchLinkMovement.getInstance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            view.setText(spannableString);
        }
    }

    /**
     * Colors every match of the record's word in its sentence and marks the key phrase. No click
     * listener is set, so words inside the matches get no click span, while all other words open
     * the popup.
     */
    public static void highlightWord(TextView view, TopicRecord record) {
        HighlightBuilder.of(record.sentence)
                .setTextColor(0xff7daddb)
                .setKeyword(record.word)
                .markText(record.keyPhrase, 0xffdbd6c3)
                .enableLinks()
                .enableSkipCoveredRanges()
                .applyTo(view);
    }

    /**
     * Shows "word = meaning" with the word itself as the colored range, e.g. [0, 3) for "run".
     * Words of the meaning open the popup, and the covered word stays unclickable.
     */
    public static void highlightSentence(TextView view, TopicRecord record) {
        HighlightBuilder.of(record.word + " = " + record.meaning)
                .addRange(new SpanStyles.RangeSpan(0, record.word.length()))
                .setTextColor(0xff7daddb)
                .enableLinks()
                .enableSkipCoveredRanges()
                .applyTo(view);
    }

    /**
     * Same "word = ..." layout using the explanation, colored only, with no tappable words.
     */
    public static void highlightSentenceSimple(TextView view, TopicRecord record) {
        HighlightBuilder.of(record.word + " = " + record.explanation)
                .addRange(new SpanStyles.RangeSpan(0, record.word.length()))
                .setTextColor(0xff7daddb)
                .applyTo(view);
    }

    private static class WeakTextViewListener implements OnWordClickListener {

        final WeakReference<TextView> viewRef;

        WeakTextViewListener(TextView view) {
            this.viewRef = new WeakReference<TextView>(view);
        }

        @Override
        public void onWordClick(String word) {
            TextView view = viewRef.get();
            if (view != null) {
                showWordPopup(view.getContext(), view, word);
            }
        }
    }

    /**
     * Shows a full-width, content-high popup for the word at the top of the anchor's window.
     * Tapping its content closes it, and because it is focusable and outside-touchable, a touch
     * outside it also closes it.
     */
    @SuppressLint("InflateParams")
    public static void showWordPopup(final Context context, View anchor, String word) {
        WordPopupView wordPopupView = new WordPopupView(context);
        wordPopupView.setWord(word);
        wordPopupView.setPaddingStatusMask(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP);

        final PopupWindow popupWindow = new PopupWindow(wordPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.cq);
        popupWindow.showAtLocation(anchor, Gravity.TOP, 0, 0);

        wordPopupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Returns the [start, end) range of the record's word in its sentence, or null; the sentence
     * must not be null. Hints are tried in order against the lowercased sentence: the word first,
     * then each variant, and the first hit wins. Example: word "Ran" in "They ran home" matches at
     * 5, giving [5, 8).
     */
    public static int[] findHighlightRange(TopicRecord record) {

        List<String> hints = new ArrayList<>(2);

        // first candidate is the word itself
        if (!TextUtils.isEmpty(record.word)) {
            hints.add(record.word.toLowerCase(Locale.US));
        }

        if (!TextUtils.isEmpty(record.variants)) {
            try {
                // An empty entry, as in "go,", becomes an empty hint; if reached, indexOf finds it
                // at 0 and the result is [0, 0].
                String[] parts = TextUtils.split(record.variants, ",");
                for (String part : parts) {
                    hints.add(part.trim().toLowerCase(Locale.US));
                }
            } catch (Exception e) {
                Log.e("temp", Log.getStackTraceString(e));
            }
        }

        String content = record.sentence.toLowerCase(Locale.US);

        for (String hint : hints) {
            int pos = 0;
            // pos is 0 here, so a hint is skipped only when the sentence is empty.
            if (pos >= content.length()) {
                continue;
            }

            int idx = content.indexOf(hint, pos);

            if (idx != -1) {
                return new int[] { idx, idx + hint.length() };
            }
        }

        // Fallback only for words of a-z letters and spaces. With several matches, the result runs
        // from the first match's start to the last match's end, covering the text between them.
        if (!isAlphabetic(record.word)) {
            return null;
        }

        List<SpanStyles.RangeSpan> spanRanges = SpanStyles.findRanges(record.sentence, record.word, null);
        if (spanRanges == null || spanRanges.isEmpty()) {
            return null;
        }

        return new int[] { spanRanges.get(0).start, spanRanges.get(spanRanges.size() - 1).end };
	}

    /**
     * True only for a non-empty string whose characters, with spaces removed and lowercased, are
     * all a-z. "ice cream" passes and "café" fails; a string of only spaces passes because nothing
     * is left to check.
     */
    private static boolean isAlphabetic(String content) {
        boolean result = false;
        if (!TextUtils.isEmpty(content)) {
            String str = content.replaceAll(" ", "").toLowerCase(Locale.US);
            for (char letter : str.toCharArray()) {
                if (letter < 'a' || letter > 'z') {
                    return false;
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * find the range of word letters inside each matched range, trimming non-letter characters at both ends.
     */
    public static int[][] findLetterRanges(TopicRecord record) {
        // Returns one [start, end) pair per match of the word, narrowed to its outermost letters,
        // or null if there is no match. Any Character.isLetter counts as a letter, accented ones
        // included.
        List<SpanStyles.RangeSpan> spanRanges = SpanStyles.findRanges(record.sentence, record.word, null);
        if (spanRanges == null || spanRanges.isEmpty()) {
            return null;
        }

        int[][] ranges = new int[spanRanges.size()][2];

        int i = 0;
        for (SpanStyles.RangeSpan s : spanRanges) {
            int l = s.start, r = s.end - 1;

            int li = -1, ri = -1;

            // l moves forward and r moves backward together, each recording the first letter it
            // meets, and the loop stops once both are found. Example: the match "(run)," at 10..16
            // gives li 11 and ri 13, so [11, 14).
            while (l < s.end && r >= s.start && (li < 0 || ri < 0)) {
                if (li < 0 && Character.isLetter(record.sentence.charAt(l))) {
                    li = l;
                }

                if (ri < 0 && Character.isLetter(record.sentence.charAt(r))) {
                    ri = r;
                }

                l++;
                r--;
            }

            // A match with no letters leaves li and ri at -1, so its pair becomes [-1, 0].
            ranges[i][0] = li;
            ranges[i][1] = ri + 1;

            i++;
        }

        return ranges;
    }

}
