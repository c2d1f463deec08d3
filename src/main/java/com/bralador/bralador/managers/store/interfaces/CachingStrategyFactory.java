/*
 * Builds a string-keyed CachingStrategy for a given entry class and store prefix.
 */
package com.bralador.bralador.managers.store.interfaces;

import android.content.Context;

public interface CachingStrategyFactory {
    <T> CachingStrategy<String, T> create(Context context, Class<T> entryClass, String storePrefix);
}
