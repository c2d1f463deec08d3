/*
 * Contract for a feedback-entry screen: UiState as LiveData, the origin tag, text edits, back and
 * save clicks, and a single navigation target, Finish.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData
import com.bralador.bralador.activities.FeatureRequestActivity.UiState

interface FeatureRequestViewModel {

    val uiState: LiveData<UiState>

    fun backButtonClicked()
    fun setWhereAreFrom(from: String)
    fun onAnswerTextChanged(text: String)

    fun onSaveClick(update: String)

    sealed class NavigationTarget {
        object Finish : NavigationTarget()
    }
}
