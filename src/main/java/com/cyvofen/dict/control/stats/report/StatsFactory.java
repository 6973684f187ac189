/*
 * Fills a map with the platform, OS release and device model, read from Build when create is
 * called.
 */
package com.cyvofen.dict.control.stats.report;

import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The params every event carries: the device's system and model.
 */
public final class StatsFactory {
  private final Map<String, Object> params = new LinkedHashMap<>();

  private StatsFactory() {
  }

  public static StatsFactory create() {
    StatsFactory factory = new StatsFactory();
    factory.params.put("os", "android");
    factory.params.put("os_version", Build.VERSION.RELEASE);
    factory.params.put("model", Build.MODEL);
    return factory;
  }

  /**
   * Returns the live map, not a copy, so changes made through it alter this factory's params for
   * every later via.
   */
  public Map<String, Object> params() {
    return params;
  }
}
