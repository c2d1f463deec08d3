/*
 * Extracts the string key under which a Store files an object.
 */
package com.bralador.bralador.managers.store.interfaces;

public interface KeyIdentifier<T> {

    String getKey(T object);
}
