/*
 * Wraps one SharedPreferences key with typed reads, a write of true and removal, and logs every
 * access except readString.
 */
package app.prefs;

import android.content.SharedPreferences;

import logging.LogFacade;

public final class PrefsValue {

  public final SharedPreferences prefs;
  public final String key;
  public final Object defaultValue;
  public final LogFacade logger;

  public PrefsValue(LogFacade logger, SharedPreferences prefs, String key, String defaultValue) {
    this.logger = logger;
    this.prefs = prefs;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public Boolean readBoolean() {
    // The stored defaultValue is not used here; a missing key reads as false.
    Boolean value = prefs.getBoolean(key, false);
    logger.debug(this.getClass().getSimpleName(),
            "GET: " + key + ": " + value);
    return value;
  }

  public String readString() {
    // The cast cannot fail because the constructor accepts only a String default.
    return prefs.getString(key, (String) defaultValue);
  }

  public void setTrue() {
    Boolean value = true;
    // apply updates the in-memory values at once and writes to disk in the background, so a later
    // read sees true even before the write finishes.
    prefs.edit().putBoolean(key, value).apply();
    logger.debug(this.getClass().getSimpleName(),
            "SET: " + key + "=" + value);
  }

  public final void remove() {
    prefs.edit().remove(key).apply();
    logger.debug(this.getClass().getSimpleName(),
        "remove: " + key);
  }
}
