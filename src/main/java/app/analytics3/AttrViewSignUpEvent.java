/*
 * An attribution event with the fixed name attr_view_sign_up, used through the shared EVENT
 * instance.
 */
package app.analytics3;

import app.coroutines.AttributionEvent;

// event example: attr_view_sign_up
public final class AttrViewSignUpEvent extends AttributionEvent {

    public static final AttrViewSignUpEvent EVENT = new AttrViewSignUpEvent("attr_view_sign_up");

    public AttrViewSignUpEvent(final String name) {
        super(name);
    }
}
