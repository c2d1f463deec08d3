/*
 * Shared effect instance that opens the restricted-input question screen, leaving the keyboard
 * alone.
 */
package app.survey;

public final class RestrictedInputStep extends SurveyEffect {
    public static final RestrictedInputStep INSTANCE = new RestrictedInputStep();
}
