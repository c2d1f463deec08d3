/*
 * Single-constant enum whose EXPIRED value carries the lowercase status string "expired", plus a
 * Kotlin EnumEntries view of its constants.
 */
package com.bralador.bralador.managers.server.users.models;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum ExpirationStatus {
    EXPIRED("expired");

    /**
     * Built once during class initialisation from values(), so getEntries returns the same
     * instance on every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String status;

    ExpirationStatus(String status) {
        this.status = status;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getStatus() {
        return this.status;
    }
}
