/*
 * Navigation event carrying the SurveyDisplayOptions for opening the survey screen; two events are
 * equal when their options are equal.
 */
package app.recommendations.bar;

import survey.model.SurveyDisplayOptions;

public final class SurveyScreenNavigate extends NavigationEvent {
    public final SurveyDisplayOptions displayOptions;

    public SurveyScreenNavigate(SurveyDisplayOptions displayOptions) {
        this.displayOptions = displayOptions;
    }

    public final boolean equals(Object object) {
        // equals and hashCode both call through displayOptions, so it is expected to be non-null.
        return this == object
                || object instanceof SurveyScreenNavigate
                && this.displayOptions.equals(((SurveyScreenNavigate) object).displayOptions);
    }

    public final int hashCode() {
        return this.displayOptions.hashCode();
    }

    public final String toString() {
        return "SurveyScreenNavigate(displayOptions=" + this.displayOptions + ")";
    }
}
