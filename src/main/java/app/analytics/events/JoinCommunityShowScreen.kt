/*
 * Records the join community screen view as a secondaryList event whose context is fixed to
 * add_community.
 */
package app.analytics.events

import app.analytics3.AnalyticsEventType

class JoinCommunityShowScreen : ListedEvent(
    NAME,
    mutableMapOf(
        "screen" to "join_community",
        "context" to "add_community"
    ),
    AnalyticsEventType.secondaryList
) {

    /**
     * Mirrors the map's context value; equality and hashing use only this constant, so all
     * instances are equal.
     */
    val context = "add_community"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinCommunityShowScreen) return false
        return context == other.context
    }

    override fun hashCode(): Int = context.hashCode()

    override fun toString(): String = "JoinCommunityShowScreen(context=$context)"

    companion object {
        private const val NAME = "scr_join_community"
    }
}
