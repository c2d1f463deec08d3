package app.analytics.events;

import java.util.List;
import java.util.Map;

/**
 * Passes name, parameters and the caller's type list straight through to ScreenListEvent.
 */
public abstract class AbstractSignInButtonEvent extends ScreenListEvent {
    public AbstractSignInButtonEvent(String name, Map params, List types) {
        super(name, params, types);
    }
}
