/*
 * Keyed collection that files each object under the key its KeyIdentifier yields and delegates all
 * storage to a CachingStrategy.
 */
package com.bralador.bralador.managers.store.interfaces;

import java.util.List;
import java.util.Set;

public class Store<T> {

    private CachingStrategy<String, T> cachingStrategy;
    private final KeyIdentifier<T> identifier;

    public Store(KeyIdentifier<T> identifier, CachingStrategy<String, T> cachingStrategy) {
        this.identifier = identifier;
        this.cachingStrategy = cachingStrategy;
    }

    public boolean isEmpty() {
        return cachingStrategy.size() == 0;
    }

    public KeyIdentifier<T> getKey() {
        return identifier;
    }

    /**
     * Null objects and objects whose key is null are skipped, so putAll stores only the remaining
     * elements.
     */
    public synchronized void put(T object) {
        if (object == null) {
            return;
        }
        String key = identifier.getKey(object);
        if (key == null) {
            return;
        }
        cachingStrategy.put(key, object);
    }

    public void remove(String key) {
        cachingStrategy.remove(key);
    }

    /**
     * Removal goes through the object's key, so the entry stored under that key is removed even
     * when it is a different instance.
     */
    public void remove(T object) {
        if (object == null) {
            return;
        }
        remove(identifier.getKey(object));
    }

    public int size() {
        return cachingStrategy.size();
    }

    public T get(String id) {
        return cachingStrategy.get(id);
    }

    public List<T> getAll() {
        return cachingStrategy.getAllValues();
    }

    /**
     * Elements are put in list order, so when keys repeat, the later element is the last one put.
     */
    public void putAll(List<T> list) {
        for (T object : list) {
            put(object);
        }
    }

    public void clear() {
        cachingStrategy.clear();
    }

    public Set<String> keySet() {
        return cachingStrategy.keySet();
    }
}
