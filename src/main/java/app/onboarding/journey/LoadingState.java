/*
 * Loading state with no fields, so every LoadingState equals every other. Its hash is that of
 * true, the same as ExperienceLoadingState(true), yet the two are never equal.
 */
package app.onboarding.journey;

public final class LoadingState extends ExperienceState {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "Loading(isLoading=true)";
    }
}
