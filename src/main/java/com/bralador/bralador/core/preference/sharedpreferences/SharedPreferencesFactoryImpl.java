/*
 * Passes each request straight to Context.getSharedPreferences, which returns the same instance
 * for the same name within a process.
 */
package com.bralador.bralador.core.preference.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesFactoryImpl implements SharedPreferencesFactory {
    @Override
    public SharedPreferences getSharedPreferences(Context context, String preferenceName, int mode) {
        return context.getSharedPreferences(preferenceName, mode);
    }
}
