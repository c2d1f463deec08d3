package com.bralador.bralador.managers.server.users.models;

import fr.a_2;

import org.jetbrains.annotations.NotNull;

import app.support2.e_2;

public enum ExpirationStatus {
    EXPIRED("expired");

    /**
     * Built once from values() at class load; getEntries returns this same instance every call.
     */
    private static final a_2 entries = e_2.l(values());
    @NotNull
    private final String status;

    ExpirationStatus(String status) {
        this.status = status;
    }

    @NotNull
    public static a_2 getEntries() {
        return entries;
    }

    @NotNull
    public final String getStatus() {
        return this.status;
    }
}
