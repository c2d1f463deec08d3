/*
 * Pairs a Goal with its checked flag, a ViewMode and an optional counter.
 */
package app.dto.challenge

import app.ui.journey.ViewMode
import com.bralador.bralador.managers.server.user_journey.models.Goal

data class GoalItemDto(
    val goal: Goal,
    val checked: Boolean,
    val eventType: ViewMode,
    val counter: Int?,
)
