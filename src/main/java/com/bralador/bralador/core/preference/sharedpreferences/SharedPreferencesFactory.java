/*
 * Abstracts how a named SharedPreferences instance is obtained from a Context and an access mode.
 */
package com.bralador.bralador.core.preference.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

public interface SharedPreferencesFactory {
    SharedPreferences getSharedPreferences(Context context, String preferenceName, int mode);
}
