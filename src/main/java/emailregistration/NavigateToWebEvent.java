/*
 * Navigation event that carries a target URL and compares by that URL alone.
 */
package emailregistration;

import text.StringFormatter;

public final class NavigateToWebEvent extends NavigationEvent {
    public final String url;

    public NavigateToWebEvent(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        // Two events are equal when they are the same object, or when the other is a
        // NavigateToWebEvent with an equal url; a null url here throws NullPointerException.
        if (this != other) {
            if (other instanceof NavigateToWebEvent) {
                NavigateToWebEvent navigateToWebEvent = (NavigateToWebEvent) other;
                if (this.url.equals(navigateToWebEvent.url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        // The label reads NavigateToWebScreen rather than the class name.
        return StringFormatter.format("NavigateToWebScreen(url=", this.url, ")");
    }
}
