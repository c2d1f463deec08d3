/*
 * Assigns each row kind of the goals list a fixed int code, and declares how new row data is
 * handed to the list.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.home

import java.util.InputMismatchException

interface UserGoalsAdapter {
    enum class ItemType(val intValue: Int) {
        ADD_GOAL(0),
        ITEM(1),
        ACHIEVED_ITEM(2);

        /**
         * An unknown code such as 3 throws instead of falling back to a default type.
         */
        companion object {
            // Looks up the item type by its int value
            fun valueOf(value: Int): ItemType =
                values().firstOrNull { it.intValue == value }
                    ?: throw InputMismatchException("Can not create enum UserGoalsAdapter.ItemType from Int: $value")
        }
    }

    fun notifyChanges(data: List<UserGoalsAdapterImpl.UserGoalsUi>)
}
