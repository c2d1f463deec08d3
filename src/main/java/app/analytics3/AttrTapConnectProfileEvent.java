/*
 * An attribution event with the fixed name attr_tap_connect_profile, used through the shared EVENT
 * instance.
 */
package app.analytics3;

import app.coroutines.AttributionEvent;

// event example: attr_tap_connect_profile
public final class AttrTapConnectProfileEvent extends AttributionEvent {

    public static final AttrTapConnectProfileEvent EVENT = new AttrTapConnectProfileEvent("attr_tap_connect_profile");

    public AttrTapConnectProfileEvent(final String name) {
        super(name);
    }
}
