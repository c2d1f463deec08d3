/*
 * Boolean preference that reads and writes one key and logs every get and set.
 */
package com.bralador.bralador.core.preference;

import android.content.SharedPreferences;

import com.bralador.bralador.core.logger.Logger;

public class BooleanPref extends AbstractPref<Boolean> {
    public BooleanPref(Logger logger, SharedPreferences sharedPreferences, String key) {
        super(logger, sharedPreferences, key);
    }

    public BooleanPref(Logger logger, SharedPreferences sharedPreferences, String key, Boolean defaultValue) {
        super(logger, sharedPreferences, key, defaultValue);
    }

    /**
     * A missing key reads as the stored defaultValue, or false if none was given.
     */
    public Boolean get() {
        Boolean defaultValue = this.getDefaultValue();
        // getBoolean returns a primitive, so the result is never null, even when the default is
        // null.
        boolean value = this.sharedPreferences.getBoolean(this.key, defaultValue != null && defaultValue);
        this.logGet(value);
        return value;
    }

    public void set(Boolean newValue) {
        // putBoolean takes a primitive, so a null newValue fails when it is unboxed.
        this.sharedPreferences.edit().putBoolean(this.key, newValue).apply();
        this.logSet(newValue);
    }
}
