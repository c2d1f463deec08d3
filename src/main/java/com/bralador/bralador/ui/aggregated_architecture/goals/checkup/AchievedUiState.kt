/*
 * Screen states for the achieved-goal answer: Init carries the stored answer and goal title, while
 * the objects mark editing and saving.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.checkup

sealed class AchievedUiState {
    data class Init(val answer: String?, val goalName: String?): AchievedUiState()
    object Empty : AchievedUiState()
    object Typing : AchievedUiState()
    object Saving : AchievedUiState()
    object Saved : AchievedUiState()
    object Error: AchievedUiState()
}
