package app.questionnaire;

/**
 * Base of what the questionnaire view model posts to its state: the submit result (pending or
 * submitted) and the close request after a failed post.
 */
public abstract class QuestionnaireAction {
}
