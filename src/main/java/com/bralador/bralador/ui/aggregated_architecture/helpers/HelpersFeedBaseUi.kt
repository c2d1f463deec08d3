/*
 * Sealed root of feed entries; each exposes its item kind.
 */
package com.bralador.bralador.ui.aggregated_architecture.helpers

sealed interface HelpersFeedBaseUi {
    val type: HelpersFeedAdapter.ItemType
}
