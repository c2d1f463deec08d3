package app.analytics.events

data class BtnRateHelperClicked(val rating: String) :
    PrivateChatEventBase(
        eventName = "btn_rating_scr_private_chat",
        properties = ratingParams(rating)
    )

/**
 * The rating is forwarded exactly as given, with no range or format check.
 */
private fun ratingParams(rating: String): MutableMap<String, String> {
    return mutableMapOf("screen" to "private_chat").apply {
        put("rating", rating)
    }
}
