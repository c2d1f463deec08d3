/*
 * Contract for objects that can merge another object into themselves.
 */
package com.bralador.bralador.managers.store.interfaces;

public interface Mergable<T> {
    void merge(T object);
}
