/*
 * Contract for loading entries identified by the given keys.
 */
package com.bralador.bralador.managers.cache;

public interface EntryFetcher {

    void fetchEntries(String... requiredEntries);
}
