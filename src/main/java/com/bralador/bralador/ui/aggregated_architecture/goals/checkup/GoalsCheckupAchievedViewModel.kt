/*
 * Contract for the achieved-goal screen: observable state plus entry points for text changes and
 * save clicks.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.checkup

import androidx.lifecycle.LiveData

interface GoalsCheckupAchievedViewModel {
    val uiState: LiveData<AchievedUiState>

    fun onAnswerTextChanged(text: String)
    fun onSaveClick(update: String)
}
