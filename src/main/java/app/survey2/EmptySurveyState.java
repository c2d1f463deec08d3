/*
 * Singleton state on which the survey list is hidden and emptied.
 */
package app.survey2;

public final class EmptySurveyState extends ProfileState {
    public static final EmptySurveyState instance = new EmptySurveyState();
}
