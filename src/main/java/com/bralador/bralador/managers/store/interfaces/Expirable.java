/*
 * An object carrying a cache date string that expiration identifiers read and stamp.
 */
package com.bralador.bralador.managers.store.interfaces;

public interface Expirable {

    void setCacheDate(String cacheDate);

    String getCacheDate();
}
