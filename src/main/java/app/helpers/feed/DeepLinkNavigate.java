/*
 * Value object that wraps one deep link. equals and hashCode delegate to the wrapped link, so
 * deepLink must not be null.
 */
package app.helpers.feed;

import app.deeplink.BaseParcelable;

public final class DeepLinkNavigate {

    public final BaseParcelable deepLink;

    public DeepLinkNavigate(BaseParcelable deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            return (o instanceof DeepLinkNavigate) && deepLink.equals(((DeepLinkNavigate) o).deepLink);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return deepLink.hashCode();
    }

    @Override
    public final String toString() {
        return "DeepLinkNavigate(deepLink=" + deepLink + ")";
    }
}
