/*
 * Navigation event carrying a redirect deep link. Equality and hashing use only redirectTo, while
 * toString also reports a fixed isFromOnBoarding=true.
 */
package app.navigation;

import app.deeplink.BaseParcelable;

public final class FinalAnimationNavigate extends NavigationEvent {
    public final BaseParcelable redirectTo;

    public FinalAnimationNavigate(BaseParcelable deepLink) {
        this.redirectTo = deepLink;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FinalAnimationNavigate)) {
            return false;
        }
        FinalAnimationNavigate finalAnimationNavigate = (FinalAnimationNavigate) other;
        // redirectTo is dereferenced without a check, so it must be non-null.
        if (this.redirectTo.equals(finalAnimationNavigate.redirectTo)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes as if there were a constant true flag: redirectTo's hash times 31 plus
        // Boolean.hashCode(true), which is 1231.
        return Boolean.hashCode(true) + (this.redirectTo.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FinalAnimationNavigate(redirectTo=" + this.redirectTo + ", isFromOnBoarding=true)";
    }
}
