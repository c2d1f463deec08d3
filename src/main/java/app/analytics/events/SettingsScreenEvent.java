/*
 * Concrete SettingsEvent with no shared instance, so callers supply name and parameters.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class SettingsScreenEvent extends SettingsEvent {
    public SettingsScreenEvent(String name, LinkedHashMap parameters) {
        super(name, parameters);
    }
}
