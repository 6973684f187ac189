package com.cyvofen.dict.control.webview.task;

import d.e_2;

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
    public abstract e_2 getPostProcessor();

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

    public static d.b_2<String> toObservable(final Task task) {
        d.b_2<String> o =  d.b_2.a(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return task.getText();
            }
        });

        // d() is applied only for a non-null post-processor; a null one keeps the observable as
        // created.
        e_2 schedule = task.getPostProcessor();
        if (schedule != null) {
            o = o.d(schedule);
        }

        return o;
    }
}
