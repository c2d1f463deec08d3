/*
 * Carries a goals list and a life challenge id from the server, and combines them with a total
 * count and an onboarding flag from the caller into a GoalsData summary.
 */
package com.bralador.bralador.managers.server.user_journey.models

import com.google.gson.annotations.SerializedName
import app.goals3.GoalsData

data class GoalsResponse(
    @SerializedName("goals")
    val goals: List<Goal>?,
    @SerializedName("lifeChallengeId")
    val lifeChallengeId: String?
) {
    fun buildChallengeSummary(totalGoalsCount: Int, isOnboarding: Boolean): GoalsData? {
        // The local copies let the null check below smart-cast both values to non-null.
        val goals = goals
        val lifeChallengeId = lifeChallengeId
        // Only built when both the goals and the life challenge id are present
        return if (goals != null && lifeChallengeId != null) {
            // With three goals and a total of 5, the summary gets the three goals, the id and 5.
            GoalsData(
                goals,
                lifeChallengeId,
                totalGoalsCount,
                isOnboarding
            )
        } else {
            null
        }
    }
}
