/*
 * Base type for one-off questionnaire effects such as ErrorEvent and FinishWithDialog.
 */
package app.questionnaire;

public abstract class QuestionnaireEffect {
}
