/*
 * Two fixed instances, pending and submitted; pending is the starting state of
 * QuestionnaireViewModel. With no equals override, they are compared by identity.
 */
package app.questionnaire;

public final class ResultState extends QuestionnaireAction{
    public static final ResultState pending;
    public static final ResultState submitted;
    static {
        pending = new ResultState();
        submitted = new ResultState();
    }
}
