/*
 * Single shared instance of the empty questionnaire UI state.
 */
package app.questionnaire;

public final class EmptyState extends QuestionnaireUiState {
    public static final EmptyState instance;
    static {
        instance = new EmptyState();
    }
}
