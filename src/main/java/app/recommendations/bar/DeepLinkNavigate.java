/*
 * Navigation event wrapping a BaseParcelable deep link. Equality and hash are delegated to that
 * deep link, so it must be non-null for both.
 */
package app.recommendations.bar;

import app.deeplink.BaseParcelable;

public final class DeepLinkNavigate extends NavigationEvent {

    public final BaseParcelable deepLink;

    public DeepLinkNavigate(BaseParcelable deepLink) {
        this.deepLink = deepLink;
    }

    public final boolean equals(Object object) {
        return this == object
                || object instanceof DeepLinkNavigate
                && this.deepLink.equals(((DeepLinkNavigate) object).deepLink);
    }

    public final int hashCode() {
        return this.deepLink.hashCode();
    }

    public final String toString() {
        return "DeepLinkNavigate(deepLink=" + this.deepLink + ")";
    }
}
