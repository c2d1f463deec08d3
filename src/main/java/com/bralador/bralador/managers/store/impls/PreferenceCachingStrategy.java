/*
 * Adapts a PreferencesCache to the CachingStrategy interface by forwarding each operation to it,
 * with string keys.
 */
package com.bralador.bralador.managers.store.impls;

import com.bralador.bralador.managers.cache.PreferencesCache;
import com.bralador.bralador.managers.store.interfaces.CachingStrategy;

import java.util.List;
import java.util.Set;

public class PreferenceCachingStrategy<T> implements CachingStrategy<String, T> {

    private final PreferencesCache<T> preferenceCache;

    public PreferenceCachingStrategy(PreferencesCache<T> preferencesCache) {
        this.preferenceCache = preferencesCache;
    }

    @Override
    public void put(String key, T value) {
        preferenceCache.set(key, value);
    }

    @Override
    public T get(String key) {
        // A null key returns null here without reaching the preferences cache, while put and
        // remove pass keys through unchanged.
        if (key == null) {
            return null;
        }

        return preferenceCache.get(key);
    }

    @Override
    public void remove(String key) {
        preferenceCache.remove(key);
    }

    @Override
    public List<T> getAllValues() {
        // The list comes straight from the preferences cache, and Store.getAll hands it on to its
        // callers.
        return preferenceCache.getAll();
    }

    @Override
    public int size() {
        return preferenceCache.size();
    }

    @Override
    public boolean isEmpty() {
        // Emptiness is derived from size, so it always agrees with the size the preferences cache
        // reports.
        return size() == 0;
    }

    @Override
    public void clear() {
        preferenceCache.clear();
    }

    @Override
    public Set<String> keySet() {
        return preferenceCache.keySet();
    }
}
