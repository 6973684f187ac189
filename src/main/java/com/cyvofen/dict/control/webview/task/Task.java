package com.cyvofen.dict.control.webview.task;

import rx.Scheduler;

import java.util.concurrent.Callable;

public abstract class Task {

    public static final int KIND_STRING = 0;

    protected final String text;

    public Task(String text) {
        this.text = text;
    }

    public abstract String getText() throws Exception;

    /**
     * @return null if currentThread processor is used
     */
    public abstract Scheduler getPostProcessor();

    /**
     * Any kind other than KIND_STRING yields null, so callers must check the result.
     */
    public static Task create(int kind, String args) {
        switch (kind) {
            case KIND_STRING:
                return new StringTask(args);
        }

        return null;
    }

    public static rx.Observable<String> toObservable(final Task task) {
        rx.Observable<String> o =  rx.Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return task.getText();
            }
        });

        // subscribeOn() is applied only for a non-null post-processor; a null one keeps the observable as
        // created.
        Scheduler schedule = task.getPostProcessor();
        if (schedule != null) {
            o = o.subscribeOn(schedule);
        }

        return o;
    }
}
