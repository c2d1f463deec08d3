/*
 * Home recommendation-item tap event; its base class takes the parameters before the event name.
 */
package app.analytics.events

public data class TappedRecommendationItem(
	public val itemType: String,
) : HomeEvent(
    mutableMapOf("screen" to "home", "item_type" to itemType),
    "btn_recommendation_item_scr_home",
    0)
