/*
 * Singleton starting value of the view model's survey state flow.
 */
package app.survey2;

public final class InitialSurveyState extends ProfileState {
    public static final InitialSurveyState instance = new InitialSurveyState();
}
