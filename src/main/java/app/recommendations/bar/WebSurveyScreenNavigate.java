/*
 * Navigation event carrying WebSurveyDisplayData for a web survey screen. Equality and hash
 * delegate to that data, so it must be non-null for both.
 */
package app.recommendations.bar;

import survey.WebSurveyDisplayData;

public final class WebSurveyScreenNavigate extends NavigationEvent {
    public final WebSurveyDisplayData displayOptions;

    public WebSurveyScreenNavigate(WebSurveyDisplayData displayOptions) {
        this.displayOptions = displayOptions;
    }

    public final boolean equals(Object object) {
        return this == object
                || object instanceof WebSurveyScreenNavigate
                && this.displayOptions.equals(((WebSurveyScreenNavigate) object).displayOptions);
    }

    public final int hashCode() {
        return this.displayOptions.hashCode();
    }

    public final String toString() {
        return "WebSurveyScreenNavigate(displayOptions=" + this.displayOptions + ")";
    }
}
