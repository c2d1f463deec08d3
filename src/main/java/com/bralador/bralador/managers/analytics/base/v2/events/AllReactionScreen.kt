/*
 * Defines reaction-screen analytics events that go to every provider in
 * AnalyticsEventType.allProviders unless another list is given. Each event starts from a fresh map
 * tagged screen=reactions and then adds its own keys.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class AllReactionScreen(
    name: String,
    parameters: Map<String, String> = baseParameters(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters, providers) {

    companion object {
        private const val screenName = "reactions"
        /**
         * Returns a new map on each call, so apply in one event cannot alter another event's
         * parameters.
         */
        private fun baseParameters(): MutableMap<String, String> {
            return mutableMapOf("screen" to screenName)
        }

        private const val context: String = "content_post"
    }

    /** [screen] reactions for user */
    object ReactionToUserScreenViewed : AllReactionScreen(
        name = "scr_reactions", // screen Name
        parameters = baseParameters()
    )

    /** [message] scr_reactions*/
    data class UserReactionClicked(val userId: String, val context: String = "content_post") :
        AllReactionScreen(
            name = "btn_user_scr_reactions",
            parameters = baseParameters().apply {
                /**
                 * UserReactionClicked("42") gives {screen=reactions, selected_user_id=42,
                 * context=content_post}.
                 */
                put("selected_user_id", userId)
                put("context", context)
            },
        )


}
