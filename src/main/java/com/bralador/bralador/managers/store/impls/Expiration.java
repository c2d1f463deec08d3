/*
 * Serializable holder for the cache date string that expiration identifiers read and stamp. The
 * field is marked @Expose, so Gson includes it when it is set to serialize only exposed fields.
 */
package com.bralador.bralador.managers.store.impls;

import com.google.gson.annotations.Expose;
import com.bralador.bralador.managers.store.interfaces.Expirable;

import java.io.Serializable;

public class Expiration implements Expirable, Serializable {

    @Expose
    private String cacheDate;

    public void setCacheDate(String cacheDate) {
        this.cacheDate = cacheDate;
    }

    public String getCacheDate() {
        return cacheDate;
    }

    @Override
    public String toString() {
        return "Expiration{" +
                "cacheDate='" + cacheDate + '\'' +
                '}';
    }
}
