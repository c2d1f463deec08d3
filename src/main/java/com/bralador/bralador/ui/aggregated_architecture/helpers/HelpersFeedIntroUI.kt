/*
 * Carries the intro row's title and message, fixed to the INTRO item type.
 */
package com.bralador.bralador.ui.aggregated_architecture.helpers

data class HelpersFeedIntroUI(
    val title: String,
    val message: String,
) : HelpersFeedBaseUi {
    override val type: HelpersFeedAdapter.ItemType = HelpersFeedAdapter.ItemType.INTRO
}
