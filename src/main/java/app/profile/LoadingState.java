/*
 * A ProfileState meaning loading, in which all instances are equal.
 */
package app.profile;

import app.profile.nav.ProfileState;

public final class LoadingState extends ProfileState {

    @Override
    public final boolean equals(final Object other) {
        return this == other || other instanceof LoadingState;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with that equality.
        return Boolean.hashCode(true);
    }

    public final String toString() {
        return "Loading(isLoad=true)";
    }

    public LoadingState() {
        super();
    }
}
