package com.cyvofen.dict.control.stats;

import com.cyvofen.dict.model.User;

/**
 * The app's own usage statistics. It keeps the user the events belong to.
 */
public final class StatsTracker {

    private static final StatsTracker INSTANCE = new StatsTracker();

    private volatile User user;

    private StatsTracker() {
    }

    public static StatsTracker getInstance() {
        return INSTANCE;
    }

    /** Later events belong to this user; null for a guest. */
    public void onUserChanged(User user) {
        this.user = user;
    }
}
