/*
 * Base class for a typed preference bound to a single SharedPreferences key. Subclasses implement
 * get and set, and this class supplies removal, debug logging and the default value.
 */
package com.bralador.bralador.core.preference;

import android.content.SharedPreferences;

import com.bralador.bralador.core.logger.Logger;

public abstract class AbstractPref<T> implements Pref<T> {

    protected Logger logger;
    protected SharedPreferences sharedPreferences;
    protected final String key;
    protected T defaultValue;

    /**
     * The default value is null here, and each subclass handles a null default in its own way when
     * the key is missing.
     */
    public AbstractPref(Logger logger, SharedPreferences sharedPreferences, String key) {
        this(logger, sharedPreferences, key, null);
    }

    public AbstractPref(Logger logger, SharedPreferences sharedPreferences, String key, T defaultValue) {
        this.logger = logger;
        this.sharedPreferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public abstract T get();

    @Override
    public abstract void set(T value);

    @Override
    public void remove() {
        // apply() commits asynchronously, so the key is gone from memory at once but may not yet
        // be written to disk when this returns.
        sharedPreferences.edit().remove(key).apply();
        logger.d(getClass().getSimpleName(), "remove: " + key);
    }

    /**
     * Logs under the concrete subclass's simple name, not under this base class's name.
     */
    protected void logGet(T value) {
        logger.d(getClass().getSimpleName(), "GET: " + key + ": " + value);
    }

    protected void logSet(T value) {
        logger.d(getClass().getSimpleName(), "SET: " + key + "=" + value);
    }

    public String getKey() {
        return key;
    }

    @Override
    public T getDefaultValue() {
        return defaultValue;
    }
}
