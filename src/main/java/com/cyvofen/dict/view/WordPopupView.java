/*
 * Builds a vertical white card of two TextViews, with the word on top and its meaning below.
 * setWord fills both by looking the word up with DictLookup.findExact, and setPaddingStatusMask
 * changes only the top padding.
 */
package com.cyvofen.dict.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvofen.dict.control.database.lookup.DictLookup;
import com.cyvofen.dict.model.Dict;

/**
 * The popup card of a tapped word: the word and its meaning from the local dictionary.
 */
public class WordPopupView extends LinearLayout {

    private final TextView wordView;
    private final TextView meaningView;
    private final int padding;

    public WordPopupView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 16dp in pixels, kept so that setPaddingStatusMask can restore the other three sides: at
        // density 3 this is 48 px.
        padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        wordView = new TextView(context);
        wordView.setTextSize(20);
        wordView.setTextColor(0xFF369DF0);
        meaningView = new TextView(context);
        meaningView.setTextColor(Color.DKGRAY);
        addView(wordView);
        addView(meaningView);
    }

    public void setWord(String word) {
        wordView.setText(word);
        Dict dict = DictLookup.findExact(word);
        // When no exact entry is found, the meaning line shows the fixed fallback text instead of
        // staying empty.
        meaningView.setText(dict != null ? dict.meanCn : "暂时没有收录该单词");
    }

    /** Leaves room for the status bar on top where the window draws under it. */
    public void setPaddingStatusMask(boolean mask) {
        int top = padding;
        if (mask) {
            // The system dimension is looked up by name. An id of 0 means it was not found, and
            // then no extra room is added.
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            top += id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        }
        setPadding(padding, top, padding, padding);
    }
}
