/*
 * Holds two lists of selected goals, kept apart as myGoals and otherGoals.
 */
package com.bralador.bralador.fragments.chat.chatroom.personal

import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal

internal data class Goals(
    val myGoals: List<SelectedGoal>,
    val otherGoals: List<SelectedGoal>
)
