/*
 * Defines how the feed receives new items and its three item kinds, each tied to an integer code.
 */
package com.bralador.bralador.ui.aggregated_architecture.helpers

import java.util.InputMismatchException

interface HelpersFeedAdapter {

    fun notifyChanges(newItems: List<HelpersFeedBaseUi>)

    enum class ItemType(val intValue: Int) {
        INTRO(0),
        ITEM(1),
        LAST(2);

        companion object {
            /**
             * Reverse lookup by code; any value other than 0, 1 or 2 throws.
             */
            fun valueOf(value: Int): ItemType = entries.find { it.intValue == value } ?: throw InputMismatchException("Can not create enum HelpersFeedAdapter.ItemType from Int: $value")
        }
    }
}
