/*
 * Keeps one Registry whose translate switch starts false and is turned on by
 * FeatureRegistry.onAppStarted. Nothing here turns it off again, so calling onAppStarted twice
 * changes nothing.
 */
package com.cyvofen.dict.control;

/**
 * Switches for features. They are read once the app has started; before that every feature is off.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static final class FeatureRegistry {
        private FeatureRegistry() {
        }

        public static void onAppStarted() {
            Registry.getInstance().translateEnabled = true;
        }
    }

    public static final class Registry {
        private static final Registry INSTANCE = new Registry();

        /**
         * volatile, so a thread reading the flag sees the write made by onAppStarted on another
         * thread.
         */
        private volatile boolean translateEnabled;

        private Registry() {
        }

        public static Registry getInstance() {
            return INSTANCE;
        }

        public boolean isTranslateEnabled() {
            return translateEnabled;
        }
    }
}
