/*
 * Singleton that builds events as ordered key-value maps and inserts each one as a row through the
 * content provider's StatLogs uri. The current user is kept in a volatile field and added to an
 * event only when it is sent. An event created before a user change is therefore stamped with the
 * new user.
 */
package com.cyvofen.dict.control.stats;

import android.content.ContentValues;
import android.content.Context;

import com.cyvofen.client.business.dataset.provider.ProviderContract;
import com.cyvofen.dict.control.stats.report.StatsFactory;
import com.cyvofen.dict.model.User;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's own usage statistics: each event is a JSON object queued as a row of the stat_logs
 * table, which StatLogUploadService sends and deletes. It keeps the user the events belong to.
 */
public final class StatsTracker {

  private static final StatsTracker INSTANCE = new StatsTracker();

  private volatile User user;

  private StatsTracker() {
  }

  public static StatsTracker getInstance() {
    return INSTANCE;
  }

  /**
   * A screen comes back with its user: later events belong to it, and an upload run starts with
   * its token.
   */
  public static void setUser(Context context, User user) {
    // The user is stored before the upload service starts, so events sent from now on carry this
    // user.
    INSTANCE.onUserChanged(user);
    StatLogUploadService.start(context, user);
  }

  /** Later events belong to this user; null for a guest. */
  public void onUserChanged(User user) {
    this.user = user;
  }

  /**
   * Keys keep insertion order, so the JSON starts with event, page and type, followed by whatever
   * later put calls add.
   */
  public Event event(int level, String name, String page, String type) {
    return new Event(level).put("event", name).put("page", page).put("type", type);
  }

  public void trackEvent(Context context, int level, String name, String page, String type, String id) {
    event(level, name, page, type).put("id", id).send(context);
  }

  public static final class Event {
    private final int level;
    private final Map<String, Object> content = new LinkedHashMap<>();

    private Event(int level) {
      this.level = level;
    }

    public Event put(String key, Object value) {
      content.put(key, value);
      return this;
    }

    public Event via(StatsFactory factory) {
      // Factory params overwrite earlier keys of the same name, and later put calls overwrite them
      // in turn.
      content.putAll(factory.params());
      return this;
    }

    public void send(Context context) {
      long now = System.currentTimeMillis();
      // The same millisecond value goes into the JSON as ts and into the timestamp column. Calling
      // send twice inserts two rows, the second with a fresh ts.
      put("ts", now);
      User owner = INSTANCE.user;
      // For a guest (no user), the event has no user_id key at all.
      if (owner != null) {
        put("user_id", owner.userId);
      }
      ContentValues values = new ContentValues();
      values.put("level", level);
      values.put("timestamp", now);
      values.put("content", new Gson().toJson(content));
      context.getContentResolver().insert(ProviderContract.StatLogs.CONTENT_URI, values);
    }
  }
}
