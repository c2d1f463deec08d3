/*
 * Carries a deep link destination as a navigation event value. Two events are equal exactly when
 * their destinations are equal, and the hash follows the destination.
 */
package app.chat7

import app.deeplink.BaseParcelable

class NavigateToDeepLink(val deepLinkType: BaseParcelable) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is NavigateToDeepLink) return false
        return deepLinkType == o.deepLinkType
    }

    override fun hashCode(): Int {
        return deepLinkType.hashCode()
    }

    override fun toString(): String {
        return "NavigateToDeepLink(deepLinkType=" + deepLinkType + ")"
    }
}
