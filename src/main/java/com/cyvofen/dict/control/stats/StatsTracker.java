package com.cyvofen.dict.control.stats;

import android.content.ContentValues;
import android.content.Context;

import com.cyvofen.client.business.BusinessModule;
import com.cyvofen.client.business.dataset.provider.ProviderContract;
import com.cyvofen.dict.control.stats.report.StatsFactory;
import com.cyvofen.dict.model.User;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Usage events: each one is a JSON object queued as a row of the stat_logs table, which
 * StatLogUploadService sends and deletes.
 */
public final class StatsTracker {

  private static final StatsTracker INSTANCE = new StatsTracker();

  private StatsTracker() {
  }

  public static StatsTracker getInstance() {
    return INSTANCE;
  }

  /**
   * A screen comes back with its user: an upload run starts with that user's token.
   */
  public static void setUser(Context context, User user) {
    StatLogUploadService.start(context, user);
  }

  /**
   * A new session user starts an upload run with the new token.
   */
  public void onUserChanged(User user) {
    StatLogUploadService.start(BusinessModule.getContext(), user);
  }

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
      content.putAll(factory.params());
      return this;
    }

    public void send(Context context) {
      long now = System.currentTimeMillis();
      put("ts", now);
      ContentValues values = new ContentValues();
      values.put("level", level);
      values.put("timestamp", now);
      values.put("content", new Gson().toJson(content));
      context.getContentResolver().insert(ProviderContract.StatLogs.CONTENT_URI, values);
    }
  }
}
