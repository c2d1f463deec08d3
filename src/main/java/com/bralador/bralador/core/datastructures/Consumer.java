/*
 * Single-method callback that takes one value of type E and returns nothing.
 */
package com.bralador.bralador.core.datastructures;

public interface Consumer<E> {
    void accept(E e);
}
