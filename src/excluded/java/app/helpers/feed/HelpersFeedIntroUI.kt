/*
 * Holds the intro card's text, tagged with the INTRO item type.
 */
package app.helpers.feed

data class HelpersFeedIntroUI(
    val title: String,
    val message: String,
) : HelpersFeedItemTyped {
    override val itemType = HelpersFeedItemType.INTRO
}
