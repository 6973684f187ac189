/*
 * Holds the activity passed to attach behind a WeakReference, so the registry itself never keeps a
 * finished screen in memory.
 */
package com.cyvofen.dict.control;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the main screen that is alive now, weakly.
 */
public final class ActivityTracker {
    private ActivityTracker() {
    }

    public static final class ActivityRegistry {
        private static WeakReference<Activity> current;

        private ActivityRegistry() {
        }

        public static void attach(Activity activity) {
            current = new WeakReference<>(activity);
        }

        public static void detach() {
            // Clears whatever is held, even when a newer activity attached after the one now
            // calling detach.
            current = null;
        }
    }
}
