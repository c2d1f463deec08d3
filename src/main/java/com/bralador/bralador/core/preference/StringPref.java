/*
 * A String preference in SharedPreferences under key, read with defaultValue as the fallback.
 */
package com.bralador.bralador.core.preference;

import android.content.SharedPreferences;

import com.bralador.bralador.core.logger.Logger;

public class StringPref extends AbstractPref<String> {

    public StringPref(Logger logger, SharedPreferences sharedPreferences, String key, String defaultValue) {
        super(logger, sharedPreferences, key, defaultValue);
    }

    public StringPref(Logger logger, SharedPreferences sharedPreferences, String key) {
        super(logger, sharedPreferences, key);
    }

    @Override
    public String get() {
        return sharedPreferences.getString(key, defaultValue);
    }

    @Override
    public void set(String value) {
        // apply() writes to disk in the background, but get() sees the new value at once from
        // memory.
        sharedPreferences.edit().putString(key, value).apply();
    }
}
