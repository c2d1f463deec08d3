/*
 * Defines the analytics events fired on another user's profile screen as a closed set of
 * subclasses of AnalyticsEventTypeGeneral. Each subclass fixes its own event name. Unless it
 * overrides them, it also inherits a parameter map tagging the screen and the full provider list
 * from AnalyticsEventType. Clicks without extra data are singleton objects, while the two clicks
 * that carry a flag are data classes that add one entry to the base map.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class OtherProfileScreen(
    name: String,
    parameters: Map<String, String> = baseParameters(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters, providers) {

    companion object {
        const val screenNameHome = "other_profile"

        /**
         * Builds a new map on every call, so the put in one event's apply block never leaks into
         * another event's parameters.
         */
        private fun baseParameters(): MutableMap<String, String> {
            return mutableMapOf("screen" to OtherProfileScreen.screenNameHome)
        }
    }

    object OtherProfileScreenShown : OtherProfileScreen(
        name = "scr_other_profile"
    )

    /**
     * The flag is sent in its string form, so isMutual = true yields the parameters
     * screen=other_profile and is_mutual=true.
     */
    data class ClickExperienceOtherUser(val isMutual: Boolean) : OtherProfileScreen(
        name = "btn_experience_scr_other_profile",
        parameters = baseParameters().apply { put("is_mutual", isMutual.toString()) }
    )

    object ClickMenuReportOtherUser : OtherProfileScreen(
        name = "btn_report_scr_other_profile"
    )

    object ClickMenuFlagOtherUser : OtherProfileScreen(
        name = "btn_flag_scr_other_profile"
    )

    object ClickMenuBanOtherUser : OtherProfileScreen(
        name = "btn_ban_scr_other_profile"
    )

    object ClickMenuUnBanOtherUser : OtherProfileScreen(
        name = "btn_unban_scr_other_profile"
    )

    object ClickMenuBlockOtherUser : OtherProfileScreen(
        name = "btn_block_scr_other_profile"
    )

    object ClickMenuUnblockOtherUser : OtherProfileScreen(
        name = "btn_unblock_scr_other_profile"
    )

    object ClickMenuUnFlagOtherUser : OtherProfileScreen(
        name = "btn_unflag_scr_other_profile"
    )

    object ClickMenuSuspendOtherUser : OtherProfileScreen(
        name = "btn_suspend_scr_other_profile"
    )

    object ClickMenuUnSuspendOtherUser : OtherProfileScreen(
        name = "btn_unsuspend_scr_other_profile"
    )

    object ClickMenuAddWatchlistOtherUser : OtherProfileScreen(
        name = "btn_add_watchlist_scr_other_profile"
    )

    object ClickMenuRemoveWatchlistOtherUser : OtherProfileScreen(
        name = "btn_remove_watchlist_scr_other_profile"
    )

    object ClickAllReviewsOtherUser : OtherProfileScreen(
        name = "btn_all_reviews_scr_other_profile"
    )

    /**
     * Like ClickExperienceOtherUser, this adds one entry to a fresh base map, so isConnected =
     * false is sent as is_connected=false.
     */
    data class ClickMessageOtherUser(val isConnected: Boolean) : OtherProfileScreen(
        name = "btn_message_scr_other_profile",
        parameters = baseParameters().apply { put("is_connected", isConnected.toString()) }
    )
}
