package com.bralador.bralador.core.event;

/**
 * <p>
 * A basic interface that enable performing of action.
 */

public interface Action<T> {
    /**
     * Called with each matching listener, on the thread its EventType selects.
     */
    void run(T listener);
}
