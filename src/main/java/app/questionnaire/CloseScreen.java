/*
 * Single shared action that tells the questionnaire screen to close.
 */
package app.questionnaire;

public final class CloseScreen extends QuestionnaireAction {
    public static final CloseScreen instance = new CloseScreen();
}
