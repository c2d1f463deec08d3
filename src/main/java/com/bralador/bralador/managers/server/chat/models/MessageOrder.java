/*
 * Two message orders, each holding a query string equal to its constant's name, returned by
 * getQuery.
 */
package com.bralador.bralador.managers.server.chat.models;

import org.jetbrains.annotations.NotNull;

public enum MessageOrder {
    NEW("NEW"),
    OLD("OLD");

    @NotNull
    private final String query;

    MessageOrder(final String query) {
        this.query = query;
    }

    @NotNull
    public final String getQuery() {
        return this.query;
    }
}
