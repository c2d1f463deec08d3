package app.analytics.events;

import java.util.List;
import java.util.Map;

/**
 * Forwards name, parameters and type list to ScreenListEvent without changing any of them.
 */
public abstract class AbstractSignInEvent extends ScreenListEvent {
    public AbstractSignInEvent(String name, Map parameters, List types) {
        super(name, parameters, types);
    }
}
