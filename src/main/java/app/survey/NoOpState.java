/*
 * Shared UI event instance that the collector accepts with no effect.
 */
package app.survey;

public final class NoOpState extends SurveyUiEvent {
    public static final NoOpState INSTANCE = new NoOpState();
}
