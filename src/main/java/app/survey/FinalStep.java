/*
 * Shared effect instance that routes the collector to the final-step screen.
 */
package app.survey;

public final class FinalStep extends SurveyEffect {
    public static final FinalStep INSTANCE = new FinalStep();
}
