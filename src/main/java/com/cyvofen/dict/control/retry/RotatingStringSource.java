/*
 * Hands out candidate strings built as item + suffix, moving to the next item on every call until
 * the RetryCounter limit is used up.
 */
package com.cyvofen.dict.control.retry;

import android.text.TextUtils;

import com.cyvofen.client.business.util.CollectionUtils;

import java.util.List;
import java.util.Locale;

/**
 * 可变字符串来源
 */
public class RotatingStringSource extends RetryCounter {

    private List<String> items;
    private int index;
    private String suffix;

    public RotatingStringSource(List<String> items, String suffix) {
        this.items = items;
        this.suffix = suffix;
    }

    @Override
    protected void recordFailure() {
        super.recordFailure();

        // 循环取下一个host
        if (!CollectionUtils.isEmpty(items)) {
            // Wraps around, so with three items the index runs 0, 1, 2, 0.
            index = (index + 1) % items.size();
        }
    }

    @Override
    public void reset() {
        super.reset();
        index = 0;
    }

    @Override
    public String next() {
        String path = null;
        // Each issued string counts as a failure immediately. With items ["a", "b"], suffix "/x"
        // and the default limit of 2, calls return "a/x", "b/x", then null. An empty suffix or
        // item list always yields null.
        if (canRetry()
                && (!TextUtils.isEmpty(suffix))
                && (!CollectionUtils.isEmpty(items))) {
            String item = items.get(index);
            path = String.format(Locale.CHINA, "%s%s", item, suffix);
            recordFailure();
        }

        return path;
    }
}
