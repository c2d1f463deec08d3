/*
 * Shared effect instance that hides the keyboard and opens the selection question screen.
 */
package app.survey;

public final class SelectionStep extends SurveyEffect {
    public static final SelectionStep INSTANCE = new SelectionStep();
}
