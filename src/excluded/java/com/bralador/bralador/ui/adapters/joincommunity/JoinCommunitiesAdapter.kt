/*
 * Defines how a joined-communities list receives new UI items and maps view-type ints to item
 * kinds.
 */
package com.bralador.bralador.ui.adapters.joincommunity

import java.util.InputMismatchException

interface JoinCommunitiesAdapter {

    fun notifyChanges(data: List<JoinCommunitiesAdapterImpl.JoinCommunityUi>)

    enum class ItemType(val intValue: Int) {
        HEADER(0),
        CATEGORY(1);

        companion object {
            /**
             * Unknown ints, such as 2, throw InputMismatchException instead of returning null.
             */
            fun valueOf(value: Int): ItemType =
                values().find { it.intValue == value }
                    ?: throw InputMismatchException("Can not create enum MyCommunitiesAdapter.ItemType from Int: $value")
        }
    }
}
