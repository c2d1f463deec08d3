package app.zipcode.ui;

/**
 * Three survey state markers with no fields, told apart only by identity.
 */
public final class SurveyStates {

    public static final SurveyStates LOADING = new SurveyStates();

    public static final SurveyStates LOADED = new SurveyStates();

    public static final SurveyStates FAILED = new SurveyStates();

}
