package app.analytics.events

import app.analytics3.AnalyticsEventType
import com.bralador.bralador.managers.launchmanager.RedirectType as ProfileSection

data class LoyaltyActionPressed(
    val redirectType: ProfileSection,
    val buttonText: String
) : ListedParamsEvent(
    "btn_action_scr_loyalty",
    loyaltyParams(redirectType, buttonText),
    AnalyticsEventType.secondaryList
)

/**
 * mapOf keeps insertion order, so the keys arrive as screen, redirect_type, then action_text.
 */
private fun loyaltyParams(redirectType: ProfileSection,
                          buttonText: String) =
        mapOf("screen" to "loyalty",
            "redirect_type" to redirectType.name,
            "action_text" to buttonText)
