/*
 * An announcement event asking for navigation to a deep link target. Equality and hashing use only
 * that target, so two events for equal targets are equal.
 */
package app.announcement;

import app.deeplink.BaseParcelable;

public final class NavigateToDeepLink extends AnnouncementEvent {
    public final BaseParcelable deepLinkType;

    public NavigateToDeepLink(BaseParcelable baseParcelable) {
        this.deepLinkType = baseParcelable;
    }

    @Override
    public boolean equals(Object other) {
        // The target is dereferenced, so it has to be non-null for equals and hashCode to work.
        if (this != other) {
            return (other instanceof NavigateToDeepLink) && this.deepLinkType.equals(((NavigateToDeepLink) other).deepLinkType);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.deepLinkType.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("NavigateToDeepLink(deepLinkType=");
        sb2.append(this.deepLinkType);
        sb2.append(")");
        return sb2.toString();
    }
}
