/*
 * Clickable span whose text and background switch to fixed pressed colors while a touch handler
 * marks it pressed, and otherwise keep whatever colors the paint already has.
 */
package com.cyvofen.dict.view.spans;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class PressableSpan extends ClickableSpan {

    private boolean pressed;

    private int pressedBgColor;
    private int pressedTextColor;

    private int savedBgColor;
    private int savedTextColor;

    public PressableSpan(int pressedBgColor, int pressedTextColor) {
        this.pressedBgColor = pressedBgColor;
        this.pressedTextColor = pressedTextColor;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    /**
     * Because this replaces the ClickableSpan version without calling it, no link color or
     * underline is applied to the text.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        // remember the normal colors while not pressed so they can be restored later
        if (!pressed) {
            savedBgColor = ds.bgColor;
            savedTextColor = ds.getColor();
        }
        ds.bgColor = pressed ? pressedBgColor : savedBgColor;
        ds.setColor(pressed ? pressedTextColor : savedTextColor);
    }

}
