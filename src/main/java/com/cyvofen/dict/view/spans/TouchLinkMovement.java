/*
 * Shared touch handler for text holding PressableSpans. A down press marks the span under the
 * finger as pressed and selects its text, and moving off that span cancels the press. Any other
 * action releases the span and passes the event on for a click, but only while a span is still
 * active. Every event is consumed, since true is always returned.
 */
package com.cyvofen.dict.view.spans;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class TouchLinkMovement extends LinkMovementMethod {

    private static TouchLinkMovement instance = null;

    /**
     * Span under the current gesture. As a field of the single shared instance, it is shared by
     * every TextView that uses this handler.
     */
    private PressableSpan activeSpan;

    public static TouchLinkMovement getInstance() {
        if (instance == null) {
            instance = new TouchLinkMovement();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // find pressed span
            activeSpan = findSpanAt(widget, buffer, event);

            if (activeSpan != null) {
                activeSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(activeSpan), buffer.getSpanEnd(activeSpan));
            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            PressableSpan currentSpan = findSpanAt(widget, buffer, event);
            if (activeSpan != null && currentSpan != activeSpan) {
                activeSpan.setPressed(false);
                activeSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            if (activeSpan != null) {
                activeSpan.setPressed(false);
                // On ACTION_UP, LinkMovementMethod finds the clickable span at the touch point and
                // calls its onClick. The pressed flag is cleared first, so the next draw uses the
                // normal colors.
                super.onTouchEvent(widget, buffer, event);
            }
            activeSpan = null;
            Selection.removeSelection(buffer);
        }

        return true;
    }

    private PressableSpan findSpanAt(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts view coordinates to layout coordinates by removing padding and adding the
        // scroll offset.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // getSpans over an empty range also returns a span ending exactly at off, so a touch just
        // past a word can still hit it; the first span found wins.
        PressableSpan[] links = buffer.getSpans(off, off, PressableSpan.class);
        return links.length > 0 ? links[0] : null;
    }
}
