/*
 * Shared effect instance that the step collector accepts without taking any action.
 */
package app.survey;

public final class IgnoredStep extends SurveyEffect {
    public static final IgnoredStep INSTANCE = new IgnoredStep();
}
