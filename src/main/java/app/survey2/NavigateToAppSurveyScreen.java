/*
 * Event that asks the fragment to open the in-app survey screen with the given display options.
 * Equality and hash depend on the options alone, so two events with equal options compare equal.
 * Because both dereference it, options must be non-null.
 */
package app.survey2;

import survey.model.PartnerSurveyDisplayOptions;

public final class NavigateToAppSurveyScreen extends SurveyNavigationEvent {

    public final PartnerSurveyDisplayOptions options;

    public NavigateToAppSurveyScreen(PartnerSurveyDisplayOptions options) {
        super();
        this.options = options;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NavigateToAppSurveyScreen) && this.options.equals(((NavigateToAppSurveyScreen)obj).options);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.options.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "NavigateToAppSurveyScreen(options=" + this.options + ")";
    }
}
