/*
 * Loading state with no fields. Every LoadingState equals every other, and all share the hash code
 * of true, which matches the isLoading=true shown by toString.
 */
package app.questionnaire;

public final class LoadingState extends QuestionnaireUiState {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof LoadingState) {
            return true;
        }
        return false;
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
