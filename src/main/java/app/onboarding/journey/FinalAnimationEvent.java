/*
 * NavigationEvent that carries a deep link, with equality and hash based on that link alone.
 */
package app.onboarding.journey;

import app.deeplink.BaseParcelable;

public final class FinalAnimationEvent extends NavigationEvent {
    public final BaseParcelable deepLink;

    public FinalAnimationEvent(BaseParcelable deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FinalAnimationEvent) {
                FinalAnimationEvent other = (FinalAnimationEvent) o;
                // deepLink must be non-null, because equals and hashCode call it directly and
                // throw NullPointerException otherwise.
                if (deepLink.equals(other.deepLink)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return deepLink.hashCode();
    }

    @Override
    public final String toString() {
        return "FinalAnimation(deepLink=" + deepLink + ")";
    }
}
