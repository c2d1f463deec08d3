/*
 * Holds the closing feed card: title, message, a required main action and an optional secondary
 * action.
 */
package app.helpers.feed

import com.bralador.bralador.network.response.Action

data class HelpersFeedLastItemUI(
    val title: String,
    val message: String,
    val mainAction: Action,
    val secondaryAction: Action?,
) : HelpersFeedItemTyped {
    override val itemType = HelpersFeedItemType.LAST
}
