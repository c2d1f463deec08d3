package app.analytics3;

import app.coroutines.NavigationAction;

// event example: attr_tap_connect_profile
public final class AttrTapConnectProfileEvent extends NavigationAction {

    /**
     * Shared instance, built from the event name string alone.
     */
    public static final AttrTapConnectProfileEvent EVENT = new AttrTapConnectProfileEvent("attr_tap_connect_profile");

    public AttrTapConnectProfileEvent(final String name) {
        super(name);
    }
}
