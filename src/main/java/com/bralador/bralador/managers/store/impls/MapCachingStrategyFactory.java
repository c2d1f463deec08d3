/*
 * Ignores its context, entry class and prefix, and returns a new MapCachingStrategy on each call,
 * so every store gets its own cache instance.
 */
package com.bralador.bralador.managers.store.impls;

import android.content.Context;

import com.bralador.bralador.managers.store.interfaces.CachingStrategy;
import com.bralador.bralador.managers.store.interfaces.CachingStrategyFactory;

public class MapCachingStrategyFactory implements CachingStrategyFactory {

    @Override
    public <T> CachingStrategy<String, T> create(Context context, Class<T> entryClass, String storePrefix) {
        return new MapCachingStrategy<>();
    }
}
