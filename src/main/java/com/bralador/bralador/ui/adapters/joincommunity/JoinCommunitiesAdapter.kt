/*
 * Defines how the join-communities list takes new UI items and maps view-type ints, HEADER 1 and
 * CATEGORY 3.
 */
package com.bralador.bralador.ui.adapters.joincommunity

import com.bralador.bralador.ui.adapters.joincommunity.JoinCommunitiesAdapterImpl.JoinCommunityUi

interface JoinCommunitiesAdapter {

    fun notifyChanges(data: List<JoinCommunityUi>)

    enum class ItemType(val intValue: Int) {
        HEADER(1),
        CATEGORY(3);

        companion object {
            /**
             * An unknown int fails requireNotNull with IllegalArgumentException.
             */
            fun valueOf(value: Int): ItemType =
                    requireNotNull(values().firstOrNull { it.intValue == value })
        }
    }
}

internal const val MIN_SIZE_TO_SHOW_SEE_ALL = 3
