/*
 * Single shared instance of the idle state, the starting state of the contact-me screen.
 */
package app.questionnaire;

public final class IdleState extends QuestionnaireUiState {
    public static final IdleState instance;
    static {
        instance = new IdleState();
    }
}
