/*
 * Declares the update method for a communities list and the int codes for its header and item row
 * types.
 */
package com.bralador.bralador.ui.adapters

import java.util.InputMismatchException

interface MyCommunitiesAdapter {
    fun notifyChanges(newItems: List<MyCommunitiesAdapterImpl.MyCommunitiesUi>)

    enum class ItemType(val intValue: Int) {
        HEADER(0),
        ITEM(1);

        // HEADER is 0 and ITEM is 1, so valueOf(1) returns ITEM, and any other number, for example
        // 2, throws InputMismatchException.
        companion object {
            // Looks up the item type by its int value
            fun valueOf(value: Int): ItemType =
                values().firstOrNull { it.intValue == value }
                    ?: throw InputMismatchException("Can not create enum MyCommunitiesAdapter.ItemType from Int: $value")
        }
    }
}
