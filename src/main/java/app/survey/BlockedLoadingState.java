/*
 * UI event whose loading flag is fixed at true; it has no fields, so all instances are equal and
 * hash to Boolean.hashCode(true), which is 1231.
 */
package app.survey;

public final class BlockedLoadingState extends SurveyUiEvent {

    public BlockedLoadingState() {
    }

    public final String toString() {
        return "BlockedLoading(isLoading=true)";
    }

    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof BlockedLoadingState;
    }
}
