/*
 * Logs which item types the home recommendation bar showed, as one string.
 */
package app.analytics.events

data class ShowRecommendationOnHomeScreen(
  val itemTypes: ArrayList<String>,
) : HomeEvent(
  mutableMapOf(
    "screen" to "home"
  ).apply {
    /**
     * Each type is wrapped in quotes before listing, so [a, b] becomes "[\"a\", \"b\"]", and an
     * empty list gives "[]".
     */
    val itemTypesParam = itemTypes.map { "\"$it\"" }.toString()
    put("item_types", itemTypesParam)
  },
  "show_recommendation_bar_scr_home",
  0
)
