/*
 * An attribution event with the fixed name attr_onboard_completed, built through the name-only
 * AttributionEvent constructor as the shared EVENT.
 */
package app.analytics3;

import app.coroutines.AttributionEvent;

// event example: attr_onboard_completed
public final class AttrOnboardCompletedEvent extends AttributionEvent {

    public static final AttrOnboardCompletedEvent EVENT = new AttrOnboardCompletedEvent("attr_onboard_completed");

    public AttrOnboardCompletedEvent(final String name) {
        super(name);
    }
}
