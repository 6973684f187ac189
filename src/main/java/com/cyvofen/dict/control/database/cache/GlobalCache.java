/*
 * Keeps values in a static map and, for persistent keys, mirrors them as JSON rows through the
 * base session's KVDao. get checks memory first and reads the stored row only on a miss, caching
 * what it decodes. put always writes memory, and also writes the row when asked. remove clears a
 * key and its dotted children from both places.
 */
package com.cyvofen.dict.control.database.cache;

import com.cyvofen.client.business.util.JsonUtils;
import com.cyvofen.dict.control.database.DatabaseManager;
import com.cyvofen.dict.model.db.base.KVDao;
import com.cyvofen.dict.model.db.base.KeyValue;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide values by key, kept in memory and, when persistent, as JSON in the base database's
 * kvdict table. Keys are dotted names ("user.collect_words_version"); remove("user") drops "user"
 * and every "user.*" key.
 */
public final class GlobalCache {
    /**
     * ConcurrentHashMap refuses null keys and values, so put with a null value throws
     * NullPointerException before anything reaches the database.
     */
    private static final Map<String, Object> memory = new ConcurrentHashMap<>();

    private GlobalCache() {
    }

    public static Object get(String key, Type type, boolean persistent) {
        Object value = memory.get(key);
        // A non-persistent get reads memory only. The database is consulted only when the key is
        // missing from memory.
        if (value == null && persistent) {
            KeyValue stored = kvDao().load(key);
            if (stored != null && stored.value != null) {
                value = JsonUtils.fromJson(stored.value, type);
                memory.put(key, value);
            }
        }
        return value;
    }

    public static void put(String key, Object value, Type type, boolean persistent) {
        memory.put(key, value);
        if (persistent) {
            kvDao().insertOrReplace(new KeyValue(key, JsonUtils.toJson(value, type)));
        }
    }

    /** 0 when the key was never stored. */
    public static long getLong(String key) {
        // The stored value must decode to a Long. A key written through put with another type
        // makes this cast fail.
        Long value = (Long) get(key, Long.class, true);
        return value != null ? value : 0L;
    }

    public static void putLong(String key, long value) {
        put(key, value, Long.class, true);
    }

    public static void remove(String key) {
        for (Iterator<String> it = memory.keySet().iterator(); it.hasNext(); ) {
            if (isUnder(it.next(), key)) {
                it.remove();
            }
        }
        KVDao dao = kvDao();
        // Every stored row is loaded and filtered here, so the cost grows with the whole table and
        // not with the number of matches.
        for (KeyValue stored : dao.loadAll()) {
            if (isUnder(stored.key, key)) {
                dao.delete(stored);
            }
        }
    }

    private static boolean isUnder(String name, String key) {
        // Matching is by whole dotted segments. For key "user", both "user" and
        // "user.collect_words_version" match, but "username" does not.
        return name.equals(key) || name.startsWith(key + ".");
    }

    private static KVDao kvDao() {
        return DatabaseManager.getInstance().getSession(DatabaseManager.TYPE_BASE).getKVDao();
    }
}
