/*
 * Defines the contract between the goals screen and its view model. It exposes state through
 * read-only LiveData and takes one user action, onDoneClick. It extends
 * GoalsAdapter.InteractionInterface, so the same object also receives the adapter's item events.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData
import com.bralador.bralador.ui.adapters.GoalsAdapter
import com.bralador.bralador.ui.views.InputData

interface GoalsViewModel: GoalsAdapter.InteractionInterface {
    val toolbarTitle: LiveData<String>
    val listData: LiveData<GoalsListData>
    val btnState: LiveData<BtnState>
    val localNavigation: LiveData<NavigationTarget>
    val isFromOnBoarding: Boolean
    val onBoardingMaxSteps: Int
    val error: LiveData<ErrorData>
    val noMoreGoalsToChoose: LiveData<Boolean>
    val toolbarTargetViewVisibility: LiveData<Int>
    val toolbarTargetViewData: LiveData<InputData>

    fun onDoneClick()

    /**
     * maxGoalsToSelect travels with the items, so the list and its selection cap are always
     * published together in one update.
     */
    data class GoalsListData(
            val maxGoalsToSelect: Int,
            val lifeChallengeId: String,
            val data: List<GoalsAdapter.UiItem>
    )

    /**
     * There are three button states, and Loading is kept separate from Disabled.
     */
    sealed class BtnState {
        object Disabled: BtnState()
        object Enabled: BtnState()
        object Loading: BtnState()
    }

    sealed class NavigationTarget {
        /**
         * The success flag tells the screen how it was closed.
         */
        data class Finish(val success: Boolean): NavigationTarget()
    }

    sealed class ErrorData {
        data class GeneralError(val text: String): ErrorData()
        data class NotAllowedMoreItemsError(val upTo: Int): ErrorData()
    }
}
