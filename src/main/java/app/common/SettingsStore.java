/*
 * Opens the app-private "Settings" SharedPreferences once at construction and keeps the
 * application context, not the context passed in, for the store's lifetime.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import events.EventPoster;

public final class SettingsStore implements EventPoster
{
    public final Context appContext;
    public final SharedPreferences settings;
    
    public SettingsStore(final Context context) {
        this.appContext = context.getApplicationContext();
        // The app-private preferences file named "Settings".
        this.settings = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }
}
