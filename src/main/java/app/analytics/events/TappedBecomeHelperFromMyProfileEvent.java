/*
 * Event type whose instances are all equal: equals accepts any object of this class, hashCode is
 * always 0 to match, and toString prints fixed text. Name, parameters and mask go to
 * DefaultEmptyParamsEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class TappedBecomeHelperFromMyProfileEvent extends DefaultEmptyParamsEvent {

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof TappedBecomeHelperFromMyProfileEvent);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "TappedBecomeHelperFromMyProfile(badge=null)";
    }

    public TappedBecomeHelperFromMyProfileEvent(String name, LinkedHashMap parameters, int mask) {
        super(name, parameters, mask);
    }
}
