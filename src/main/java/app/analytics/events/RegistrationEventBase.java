/*
 * Passes name, params and tags unchanged to ScreenListEvent, adding no behavior of its own.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

public abstract class RegistrationEventBase extends ScreenListEvent {
    public RegistrationEventBase(String name, Map params, List tags) {
        super(name, params, tags);
    }
}
