/*
 * Defines what the step-selection screen observes: a title, the list rows, the enabled state of
 * the action button and navigation events. It also takes step taps by extending the adapter's
 * InteractionInterface.
 */
package com.bralador.bralador.ui.aggregated_architecture.ask_advice.steps

import androidx.lifecycle.LiveData

interface SelectStepsViewModel : SelectStepsAdapter.InteractionInterface {

    sealed class ActionButtonState {
        object Enabled : ActionButtonState()
        object Disabled : ActionButtonState()
    }

    sealed class NavigationTarget {
        object Exit : NavigationTarget()
    }


    val title: LiveData<String>
    val stepsUiItem: LiveData<List<SelectStepsAdapter.StepItemUI>>
    val actionState: LiveData<ActionButtonState>

    val navigation: LiveData<NavigationTarget>

    fun onDoneClick(): List<String>
}
