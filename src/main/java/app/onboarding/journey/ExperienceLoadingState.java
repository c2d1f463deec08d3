/*
 * ExperienceState that carries a loading flag, with value equality. Two instances are equal
 * exactly when isLoading matches, and hashCode depends only on the flag, so equal states hash
 * alike.
 */
package app.onboarding.journey;

public final class ExperienceLoadingState extends ExperienceState {
    public final boolean isLoading;

    public ExperienceLoadingState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ExperienceLoadingState) {
                ExperienceLoadingState other = (ExperienceLoadingState) o;
                if (isLoading == other.isLoading) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isLoading);
    }

    @Override
    public final String toString() {
        // The printed label is ExperienceLoading, not the class name.
        return "ExperienceLoading(isLoading=" + isLoading + ")";
    }
}
