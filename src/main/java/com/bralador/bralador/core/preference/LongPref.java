/*
 * Long preference over one key. A missing key gives null only when no default was supplied, and
 * nothing is logged.
 */
package com.bralador.bralador.core.preference;

import android.content.SharedPreferences;

import com.bralador.bralador.core.logger.Logger;

public class LongPref extends AbstractPref<Long> {

    private static final String TAG = "LongPref";

    public LongPref(Logger logger, SharedPreferences sharedPreferences, String key, long defaultValue) {
        super(logger, sharedPreferences, key, defaultValue);
    }

    public LongPref(Logger logger, SharedPreferences sharedPreferences, String key) {
        super(logger, sharedPreferences, key);
    }

    @Override
    public Long get() {
        // A missing key returns defaultValue, which may be null; a stored long wins.
        if (defaultValue == null) {
            // Without a default, contains() tells absent (null) apart from stored, so the 0L
            // fallback is never returned.
            return sharedPreferences.contains(key) ? sharedPreferences.getLong(key, 0L) : null;
        }
        // With a default, a missing key yields that default: with a default of 30 and nothing
        // stored, get() returns 30.
        return sharedPreferences.getLong(key, defaultValue);
    }

    @Override
    public void set(Long value) {
        // putLong takes a primitive, so a null value fails when it is unboxed.
        sharedPreferences.edit().putLong(key, value).apply();
    }
}
