package com.cyvofen.dict.control;

import com.cyvofen.client.business.prefs.PrefsHelper;
import com.cyvofen.dict.DictApp;

/**
 * Switches for features that can be turned off. They are read once the app has started; before
 * that every feature is off.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    /** Preference that turns the server search and translation off when false. */
    public static final String PREF_TRANSLATE_ENABLED = "pref_translate_enabled";

    public static final class FeatureRegistry {
        private FeatureRegistry() {
        }

        public static void onAppStarted() {
            Registry.getInstance().translateEnabled =
                    PrefsHelper.getBoolean(DictApp.getAppContext(), PREF_TRANSLATE_ENABLED, true);
        }
    }

    public static final class Registry {
        private static final Registry INSTANCE = new Registry();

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
