/*
 * Wraps a Goal with a checked flag that defaults to false, its EventType and an optional counter.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.dto

import com.bralador.bralador.managers.server.user_journey.models.Goal
import com.bralador.bralador.ui.aggregated_architecture.onboarding.adapters.EventType

data class GoalItemDto(
    val goal: Goal,
    val checked: Boolean = false,
    val eventType: EventType,
    val counter: Int?
)
