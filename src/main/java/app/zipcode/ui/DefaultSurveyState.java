/*
 * Holds one shared DefaultSurveyState instance, which has no fields.
 */
package app.zipcode.ui;

public final class DefaultSurveyState {

    public static final DefaultSurveyState INSTANCE = new DefaultSurveyState();

}
