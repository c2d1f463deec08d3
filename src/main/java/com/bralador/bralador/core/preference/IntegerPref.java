/*
 * Integer preference over one key, where a read tells an absent key apart from a stored value.
 * Unlike BooleanPref, it logs nothing.
 */
package com.bralador.bralador.core.preference;

import android.content.SharedPreferences;

import com.bralador.bralador.core.logger.Logger;

public class IntegerPref extends AbstractPref<Integer> {

    private static final String TAG = "IntegerPref";

    /**
     * The int default is boxed, so with this constructor get() never returns null.
     */
    public IntegerPref(Logger logger, SharedPreferences sharedPreferences, String key, int defaultValue) {
        super(logger, sharedPreferences, key, defaultValue);
    }

    public IntegerPref(Logger logger, SharedPreferences sharedPreferences, String key) {
        super(logger, sharedPreferences, key);
    }

    @Override
    public Integer get() {
        // A missing key returns defaultValue, which may be null; a stored int wins.
        if (!sharedPreferences.contains(key)) {
            return defaultValue;
        }
        // The fallback 0 cannot be reached, because contains() has just confirmed that the key
        // exists.
        return sharedPreferences.getInt(key, 0);
    }

    @Override
    public void set(Integer value) {
        // putInt takes a primitive, so a null value fails when it is unboxed. Use remove() to
        // clear the key.
        sharedPreferences.edit().putInt(key, value).apply();
    }
}
