/*
 * Shared effect instance that sends the collector to the free-input question screen.
 */
package app.survey;

public final class FreeInputStep extends SurveyEffect {
    public static final FreeInputStep INSTANCE = new FreeInputStep();
}
