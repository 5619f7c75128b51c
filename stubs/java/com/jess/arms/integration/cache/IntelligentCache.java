package com.jess.arms.integration.cache;

import android.util.LruCache;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the MVP framework's IntelligentCache (not served): the app component's extras.
 * Keys made with getKeyOfKeep stay for the life of the process; other keys live in an LRU cache.
 */
public class IntelligentCache<V> {
    public static final String KEY_KEEP = "Keep=";

    private final Map<String, V> mMap = new HashMap<>();
    private final LruCache<String, V> mCache;

    public IntelligentCache(int size) {
        this.mCache = new LruCache<>(size);
    }

    public static String getKeyOfKeep(String key) {
        return KEY_KEEP + key;
    }

    public synchronized V put(String key, V value) {
        if (key.startsWith(KEY_KEEP)) {
            return mMap.put(key, value);
        }
        return mCache.put(key, value);
    }

    public synchronized V get(String key) {
        if (key.startsWith(KEY_KEEP)) {
            return mMap.get(key);
        }
        return mCache.get(key);
    }
}
