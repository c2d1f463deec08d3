/*
 * Single shared effect, posted when the answers coroutine fails.
 */
package app.questionnaire;

public final class ErrorEvent extends QuestionnaireEffect{
    public static final ErrorEvent instance;
    static {
        instance = new ErrorEvent();
    }
}
