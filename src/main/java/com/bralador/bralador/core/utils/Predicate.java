/*
 * A single test on one object that returns whether it matches.
 */
package com.bralador.bralador.core.utils;

public interface Predicate<T> {
    public abstract boolean test(final T object);
}
