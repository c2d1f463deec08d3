package app.questionnaire;

/**
 * Base of the questionnaire screens' ui states: idle, loading, ready and empty.
 */
public abstract class QuestionnaireUiState {
}
