/*
 * Turns a stat_logs cursor into LogRecord values, reading the id, level, timestamp and content
 * columns by name for each row, in cursor order.
 */
package com.cyvofen.dict.control.stats;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

final class LogRecordMapper {
  private LogRecordMapper() {
  }

  /**
   * Reads and closes the cursor; a null cursor gives an empty list.
   */
  static List<LogRecord> toList(Cursor cursor) {
    List<LogRecord> records = new ArrayList<>();
    if (cursor == null) {
      return records;
    }
    try {
      while (cursor.moveToNext()) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing. The
        // finally block still closes the cursor, and no partial list is returned.
        records.add(new LogRecord(cursor.getLong(cursor.getColumnIndexOrThrow("id")),
            cursor.getInt(cursor.getColumnIndexOrThrow("level")),
            cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")),
            cursor.getString(cursor.getColumnIndexOrThrow("content"))));
      }
    } finally {
      cursor.close();
    }
    return records;
  }
}
