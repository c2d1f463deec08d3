/*
 * Records the set goals screen view as a secondaryList ListBaseEvent, with screen and caller
 * context in a mutable map.
 */
package app.analytics.events

import app.analytics3.AnalyticsEventType

data class GoalsShowScreen(
    val context: String
) : ListBaseEvent(
    NAME,
    mutableMapOf("screen" to "set_goals", "context" to context),
    AnalyticsEventType.secondaryList
) {
    override fun toString(): String = "GoalsShowScreen(context=$context)"

    companion object {
        private const val NAME = "scr_set_goals"
    }
}
