package com.cyvofen.dict.control.webview.task;

import d.e_2;

/**
 * Returns no post-processor, so toObservable leaves the observable unchanged.
 */
public class StringTask extends Task {

    public StringTask(String text) {
        super(text);
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public e_2 getPostProcessor() {
        return null;
    }
}
