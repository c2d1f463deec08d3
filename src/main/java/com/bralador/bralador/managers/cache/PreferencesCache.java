/*
 * Keeps a bounded in-memory LRU cache of JSON-backed preference entries and writes every change
 * through to SharedPreferences. A cache miss loads the entry from its preference through create,
 * and set stores the value in both layers. LruCache's removal callback keeps the stored copy in
 * step: replacement rewrites it and eviction deletes it.
 */
package com.bralador.bralador.managers.cache;

import android.content.SharedPreferences;
import android.util.LruCache;

import com.bralador.bralador.core.json.JsonConverter;
import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.core.preference.JsonPref;
import com.bralador.bralador.core.preference.Pref;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PreferencesCache<T> extends LruCache<String, T> {

    private SharedPreferences sharedPreferences;
    private JsonConverter converter;
    private Class<T> entryClass;
    private Logger logger;

    /**
     * maxSize counts entries, because sizeOf is not overridden, so each entry has size one.
     */
    public PreferencesCache(Logger logger, SharedPreferences sharedPreferences, JsonConverter converter, Class entryClass, int maxSize) {
        super(maxSize);
        this.logger = logger;
        this.sharedPreferences = sharedPreferences;
        this.converter = converter;
        this.entryClass = entryClass;
    }

    @Override
    protected T create(String key) {
        return getPref(key).get();
    }

    public void set(String key, T value) {
        getPref(key).set(value);
        put(key, value);
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, T oldValue, T newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
        if (evicted) getPref(key).remove(); else getPref(key).set(newValue);
    }

    private Pref<T> getPref(String key) {
        return new JsonPref<>(logger, sharedPreferences, converter, entryClass, key);
    }

    /**
     * Checks storage, not memory, so an entry that was never loaded still counts.
     */
    public boolean entryExists(String key) {
        return sharedPreferences.contains(key);
    }

    /**
     * Returns only the values currently in memory, ordered from least to most recently used.
     */
    public List<T> getAll() {
        Map<String, T> snapshot = snapshot();
        Set<String> strings = snapshot.keySet();
        List<T> result = new ArrayList<>();
        for (String string : strings) {
            result.add(snapshot.get(string));
        }
        return result;
    }

    public void clear() {
        evictAll();
    }

    /**
     * Returns every key in the backing preferences file, not just the cached ones.
     */
    public Set<String> keySet() {
        return sharedPreferences.getAll().keySet();
    }
}
