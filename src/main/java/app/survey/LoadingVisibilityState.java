/*
 * UI event carrying one loading flag, compared and hashed by that flag alone; the step collector
 * passes it unchanged to the fragment's setNextEnabled.
 */
package app.survey;

public final class LoadingVisibilityState extends SurveyUiEvent {
    public final boolean isLoading;

    public LoadingVisibilityState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public final String toString() {
        return "Loading(isLoading=" + this.isLoading + ")";
    }

    public final int hashCode() {
        // Yields 1231 when isLoading is true and 1237 when it is false.
        return Boolean.hashCode(this.isLoading);
    }

    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof LoadingVisibilityState)
                    && this.isLoading == ((LoadingVisibilityState) other).isLoading;
        } else {
            return true;
        }
    }
}
