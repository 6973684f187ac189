/*
 * Wraps one int in a BaseObservable so that data binding redraws when it changes.
 */
package com.cyvofen.dict.model;

import android.databinding.BaseObservable;

/**
 * Loading state of a word card: 0 loading, 1 loaded, -1 word not found, -2 network failure, other
 * negative values failed. A change notifies field 26, which WordTranslateViewBinding listens to.
 */
public class LoadState extends BaseObservable {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // Notifies even when the value is unchanged, so setting the same state again still
        // triggers a rebind.
        notifyPropertyChanged(26);
    }
}
