/*
 * Navigation event that carries a deep link. Two instances are equal when their deep links are
 * equal. The deep link must be non-null, since equals and hashCode call it directly.
 */
package ui.community;

import app.deeplink.BaseParcelable;

public final class NavigateToDeepLink extends FeedBase {
    public final BaseParcelable deepLink;

    public NavigateToDeepLink(BaseParcelable baseParcelable) {
        this.deepLink = baseParcelable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToDeepLink)) {
            return false;
        }
        return this.deepLink.equals(((NavigateToDeepLink) obj).deepLink);
    }

    @Override
    public final int hashCode() {
        return this.deepLink.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToDeepLink(deepLink=" + this.deepLink + ")";
    }
}
