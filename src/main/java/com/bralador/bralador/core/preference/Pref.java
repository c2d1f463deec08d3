/*
 * Contract for one typed value stored under a key, with read, write, removal and a default.
 */
package com.bralador.bralador.core.preference;

public interface Pref<T> {
    T get();
    void set(T value);
    void remove();
    T getDefaultValue();
    String getKey();
}
