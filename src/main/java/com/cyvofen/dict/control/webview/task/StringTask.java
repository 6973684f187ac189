/*
 * Task that returns its constructor text unchanged and supplies no scheduler, so toObservable
 * leaves its observable unscheduled.
 */
package com.cyvofen.dict.control.webview.task;

import rx.Scheduler;

public class StringTask extends Task {

    public StringTask(String text) {
        super(text);
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public Scheduler getPostProcessor() {
        return null;
    }
}
