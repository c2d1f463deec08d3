/*
 * Callbacks for tag name lookups; both are default no-ops, so implementers override only what they
 * need.
 */
package com.bralador.bralador.fragments.chat.events;

public interface TagQueryListener {

    default void onTagRequest(String nameQuery) {}
    default void onTagQueryCompleted() {}
}
