/*
 * Records a See all tap for a category on the join community screen as a secondaryList event; the
 * map holds the screen, category name, category id and a fixed context.
 */
package app.analytics.events

import app.analytics3.AnalyticsEventType

class TappedSeeAll(val categoryName: String, val categoryId: String) : ListedEvent(
    NAME,
    with(mutableMapOf("screen" to "join_community")) {
        put("category_name", categoryName)

        put("category_id", categoryId)
        put("context", "join_community")
        this

    },
    AnalyticsEventType.secondaryList
) {
    // Matches the context value put in the map; it takes part in equality only as a constant.
    val context = "join_community"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TappedSeeAll) return false
        return categoryName == other.categoryName &&
            categoryId == other.categoryId &&
            context == other.context
    }

    // Combines the fields in the same order as equals, using the usual 31 multiplier, so equal
    // events hash alike.
    override fun hashCode(): Int {
        var result = categoryName.hashCode()
        result = 31 * result + categoryId.hashCode()
        return 31 * result + context.hashCode()
    }

    override fun toString(): String =
        "TappedSeeAll(categoryName=$categoryName, categoryId=$categoryId, context=$context)"

    companion object {
        private const val NAME = "btn_see_all_scr_join_community"
    }

}
