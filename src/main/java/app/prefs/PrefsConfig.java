/*
 * Holds a PrefsValue and a JsonConverter in public mutable fields.
 */
package app.prefs;

import com.bralador.bralador.managers.diimpls.gsonconverter.JsonConverter;

public final class PrefsConfig {

  public PrefsValue prefs;
  public JsonConverter gsonConverter;
}
