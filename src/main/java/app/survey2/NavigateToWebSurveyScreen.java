/*
 * Event that asks the fragment to open the web survey screen. The collector hands this data
 * unchanged to the web survey intent. Equality and hash use only options, which must be non-null.
 */
package app.survey2;

import survey.WebSurveyDisplayData;

public final class NavigateToWebSurveyScreen extends SurveyNavigationEvent {
    public final WebSurveyDisplayData options;

    public NavigateToWebSurveyScreen(WebSurveyDisplayData options) {
        super();
        this.options = options;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NavigateToWebSurveyScreen) && this.options.equals(((NavigateToWebSurveyScreen)obj).options);
    }

    @Override
    public final int hashCode() {
        return this.options.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToWebSurveyScreen(options=" + this.options + ")";
    }
}
