/*
 * Data for the feed's closing card, with a required main action and optional secondary action,
 * typed LAST.
 */
package com.bralador.bralador.ui.aggregated_architecture.helpers

import com.bralador.bralador.network.response.Action

data class HelpersFeedLastItemUI(
    val title: String,
    val message: String,
    val mainAction: Action,
    val secondaryAction: Action?
) : HelpersFeedBaseUi {
    override val type = HelpersFeedAdapter.ItemType.LAST
}
