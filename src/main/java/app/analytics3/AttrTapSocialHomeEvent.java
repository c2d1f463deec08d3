/*
 * An attribution event with the fixed name attr_tap_social_home, used through the shared EVENT
 * instance.
 */
package app.analytics3;

import app.coroutines.AttributionEvent;

// event example: attr_tap_social_home
public final class AttrTapSocialHomeEvent extends AttributionEvent {

    public static final AttrTapSocialHomeEvent EVENT = new AttrTapSocialHomeEvent("attr_tap_social_home");

    public AttrTapSocialHomeEvent(final String name) {
        super(name);
    }
}
