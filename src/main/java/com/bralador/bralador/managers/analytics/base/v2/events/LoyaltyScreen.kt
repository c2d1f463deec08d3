/*
 * Defines analytics events for the loyalty screen and its completed screen as a sealed hierarchy
 * over AnalyticsEventTypeGeneral. Each subtype fixes its event name and builds a read-only
 * parameter map whose screen entry is set by the screen it belongs to. Action, accept and reject
 * events also record the redirect type's enum constant name, and the action event adds the button
 * text. No subtype passes providers, so every event goes to AnalyticsEventType.allProviders.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import com.bralador.bralador.managers.launchmanager.RedirectType

/**
 * parameters has no default here, so each subtype must pass its complete map, including the screen
 * entry.
 */
sealed class LoyaltyScreen(
    name: String,
    parameters: Map<String, String>,
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters, providers) {


    // scr_loyalty (shown)
    object LoyaltyShownScreen : LoyaltyScreen(
        name = "scr_loyalty",
        parameters = mapOf("screen" to loyaltyScreen)
    )

    // btn_video_scr_loyalty (video clicked)
    object LoyaltyVideoClicked : LoyaltyScreen(
        name = "btn_video_scr_loyalty",
        parameters = mapOf("screen" to loyaltyScreen)
    )

    // btn_continue_scr_loyalty
    object LoyaltyContinuePressed : LoyaltyScreen(
        name = "btn_continue_scr_loyalty",
        parameters = mapOf("screen" to loyaltyScreen)
    )

    // btn_action_scr_loyalty with redirect type and action button text
    data class LoyaltyActionPressed(
        val redirectType: RedirectType,
        val buttonText: String
    ) : LoyaltyScreen(
        name = "btn_action_scr_loyalty",
        parameters = mapOf(
            "screen" to loyaltyScreen,
            "redirect_type" to redirectType.name,
            "action_text" to buttonText
        )
    )

    // scr_loyalty_completed (shown)
    object LoyaltyCompleteScreenShown : LoyaltyScreen(
        name = "scr_loyalty_completed",
        parameters = mapOf("screen" to loyaltyCompleteScreen)
    )

    // btn_video_scr_loyalty_completed
    object LoyaltyCompleteVideoWhatIsHelper : LoyaltyScreen(
        name = "btn_video_scr_loyalty_completed",
        parameters = mapOf("screen" to loyaltyCompleteScreen)
    )

    // btn_now_scr_loyalty_completed (accept)
    data class LoyaltyCompleteAcceptClicked(
        val redirectType: RedirectType
    ) : LoyaltyScreen(
        name = "btn_now_scr_loyalty_completed",
        parameters = mapOf(
            "screen" to loyaltyCompleteScreen,
            "redirect_type" to redirectType.name
        )
    )

    // btn_later_scr_loyalty_completed (reject)
    data class LoyaltyCompleteRejectClicked(
        val redirectType: RedirectType
    ) : LoyaltyScreen(
        name = "btn_later_scr_loyalty_completed",
        parameters = mapOf(
            "screen" to loyaltyCompleteScreen,
            "redirect_type" to redirectType.name
        )
    )

    /**
     * Only two screen values are used: the four loyalty-screen events send loyalty, and the four
     * completed-screen events send loyalty_completed. Being private, these constants are reachable
     * only inside this class and its subtypes.
     */
    companion object {
        private const val loyaltyScreen = "loyalty"
        private const val loyaltyCompleteScreen = "loyalty_completed"
    }
}
