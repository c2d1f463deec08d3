/*
 * Key-value storage contract that Store delegates to, including bulk reads of all values and keys.
 */
package com.bralador.bralador.managers.store.interfaces;

import java.util.List;
import java.util.Set;

public interface CachingStrategy<K, V> {

    void put(K key, V value);

    V get(K key);

    void remove(K key);

    List<V> getAllValues();

    int size();

    boolean isEmpty();

    void clear();

    Set<K> keySet();
}
