package app.onboarding.journey

import app.goals3.GoalsData

/**
 * Navigation event carrying goals data; SubmitOnboardingJob sends it when a goal is selected.
 */
data class GoalsState(val goalsData: GoalsData) : NavigationEvent() {
    override fun toString(): String = "Goals(goalsData=$goalsData)"
}
