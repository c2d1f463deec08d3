package app.analytics.events

data class BtnRateHelperClicked(val rating: String) :
    PrivateChatEventBase(
        "btn_rating_scr_private_chat",
        ratingParams(rating)
)

/**
 * The rating is forwarded exactly as given, with no range or format check.
 */
private fun ratingParams(rating: String): LinkedHashMap<String, String> {
    return linkedMapOf("screen" to "private_chat").apply {
        put("rating", rating)
    }
}
