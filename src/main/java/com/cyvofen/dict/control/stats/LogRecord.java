/*
 * Immutable value for one stat_logs row, plus a static nonce helper that returns a new random UUID
 * string on each call.
 */
package com.cyvofen.dict.control.stats;

import java.util.UUID;

/**
 * One queued row of the stat_logs table.
 */
public class LogRecord {
  /**
   * Only id and content have getters; level and timestamp are read only by toString.
   */
  private final long id;
  private final int level;
  private final long timestamp;
  private final String content;

  public LogRecord(long id, int level, long timestamp, String content) {
    this.id = id;
    this.level = level;
    this.timestamp = timestamp;
    this.content = content;
  }

  public long getId() {
    return id;
  }

  public String getContent() {
    return content;
  }

  /**
   * A fresh value for each upload, so the server can tell a resent upload apart.
   */
  public static String nonce() {
    return UUID.randomUUID().toString();
  }

  @Override
  public String toString() {
    return "LogRecord{id=" + id + ", level=" + level + ", timestamp=" + timestamp + ", content=" + content + "}";
  }
}
