package com.bralador.bralador.core.preference;

import android.content.SharedPreferences;

import com.bralador.bralador.core.logger.Logger;

public class IntegerPref extends AbstractPref<Integer> {

    private static final String TAG = "IntegerPref";

    public IntegerPref(Logger logger, SharedPreferences sharedPreferences, String key, int defaultValue) {
        super(logger, sharedPreferences, key, defaultValue);
    }

    public IntegerPref(Logger logger, SharedPreferences sharedPreferences, String key) {
        super(logger, sharedPreferences, key);
    }

    @Override
    public Integer get() {
        // defaultValue is unboxed here. A missing key returns it; a stored int wins.
        return sharedPreferences.getInt(key, defaultValue);
    }

    @Override
    public void set(Integer value) {
        // Unboxes value, so passing null throws NullPointerException.
        sharedPreferences.edit().putInt(key, value).apply();
    }
}
