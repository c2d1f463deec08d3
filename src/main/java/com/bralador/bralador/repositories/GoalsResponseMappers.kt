package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.user_journey.models.GoalsData
import com.bralador.bralador.managers.server.user_journey.models.GoalsResponse

/**
 * The goals screen data of a life challenge; null, like buildChallengeSummary, when the goals or
 * the life challenge id are missing.
 */
fun GoalsResponse.toGoalsData(maxGoalsToSelect: Int, isFromOnBoarding: Boolean): GoalsData? {
    val goals = goals ?: return null
    val lifeChallengeId = lifeChallengeId ?: return null
    return GoalsData(goals.toMutableList(), lifeChallengeId, maxGoalsToSelect, isFromOnBoarding)
}
