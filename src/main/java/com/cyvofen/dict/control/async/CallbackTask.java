/*
 * Base for asynchronous jobs that report their outcome through a Listener. Subclasses implement
 * load and call notifySuccess or notifyError from any thread, and both post to the main looper
 * before the listener runs. Tasks compare equal by the key their subclass supplies.
 */
package com.cyvofen.dict.control.async;

import android.os.Handler;
import android.os.Looper;

import com.cyvofen.dict.control.media.MediaUrls;

/**
 * 异步任务
 */
public abstract class CallbackTask {
    /**
     * Bound to the main looper, so every listener callback runs on the UI thread whichever thread
     * finished the work.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected Listener listener;
    protected MediaUrls helper = new MediaUrls();

    public void setListener(Listener l) {
        this.listener = l;
    }

    protected void notifySuccess() {
        // The null check runs on the calling thread; with no listener set, the outcome is dropped.
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(CallbackTask.this);
                }
            });
        }
    }

    protected void notifyError(final Throwable e) {
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(CallbackTask.this, e);
                }
            });
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Only keys matter, so tasks of different subclasses with equal keys count as equal, and a
        // task whose key is null equals no task.
        if (obj == null || !(obj instanceof CallbackTask)) {
            return false;
        }

        Object key1 = getKey();
        Object key2 = ((CallbackTask) obj).getKey();
        if (key1 != null && key2 != null) {
            return key1.equals(key2);
        } else {
            return false;
        }
    }

    /**
     * 获取当前任务的key
     * @return key
     */
    public abstract Object getKey();

    /**
     * Load
     */
    protected abstract void load();

    public interface Listener {
        void onSuccess(CallbackTask task);
        void onError(CallbackTask task, Throwable e);
    }
}
