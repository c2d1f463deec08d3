/*
 * Single shared instance of the ready questionnaire UI state.
 */
package app.questionnaire;

public final class ReadyState extends QuestionnaireUiState {
    public static final ReadyState instance = new ReadyState();
}
