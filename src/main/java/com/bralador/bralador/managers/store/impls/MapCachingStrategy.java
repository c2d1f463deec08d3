/*
 * Keeps cached values in a LinkedHashMap keyed by string, so iteration follows first-insertion
 * order. Nothing is evicted until remove or clear is called.
 */
package com.bralador.bralador.managers.store.impls;

import com.bralador.bralador.managers.store.interfaces.CachingStrategy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In-memory CachingStrategy: entries live in a map for the life of the store.
 */
public class MapCachingStrategy<T> implements CachingStrategy<String, T> {

    private final Map<String, T> map = new LinkedHashMap<>();

    @Override
    public void put(String key, T value) {
        // Putting an existing key replaces its value but keeps the key's original position.
        map.put(key, value);
    }

    @Override
    public T get(String key) {
        return map.get(key);
    }

    @Override
    public void remove(String key) {
        map.remove(key);
    }

    @Override
    public List<T> getAllValues() {
        // Returns a copy, so later puts and removes do not change the list.
        return new ArrayList<>(map.values());
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Set<String> keySet() {
        // Returns the live key view, so removing a key from it also removes that entry.
        return map.keySet();
    }
}
