/*
 * Navigation event wrapping a BaseParcelable deep link; its equality, hash and text form all come
 * from the wrapped link.
 */
package app.profile.nav;

import app.deeplink.BaseParcelable;

public final class DeepLinkNavigate extends ProfileEvent {
    @org.jetbrains.annotations.NotNull()
    public final BaseParcelable deepLink;
    
    public DeepLinkNavigate(@org.jetbrains.annotations.NotNull()
    BaseParcelable deepLink) {
        super();
        this.deepLink = deepLink;
    }

    /**
     * True for the same instance or another DeepLinkNavigate with an equal deepLink; false for
     * null or any other type.
     */
    @java.lang.Override()
    public final boolean equals(java.lang.Object o) {
        if (this != o) {
            if (o instanceof DeepLinkNavigate) {
                DeepLinkNavigate other = (DeepLinkNavigate) o;
                if (deepLink.equals(other.deepLink)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public final int hashCode() {
        return deepLink.hashCode();
    }

    /**
     * Puts the deep link's own toString between the class prefix and a closing parenthesis.
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String toString() {
        return "DeepLinkNavigate(deepLink=" + deepLink + ")";
    }
}
