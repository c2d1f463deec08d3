/*
 * Defines the contract between the ask-for-advice screens and their view model. UI events go in
 * through the click and selection methods, and the view model answers through the navigation and
 * showLoader streams. NavigationTarget names each screen change the activity has to act on.
 */
package com.bralador.bralador.ui.aggregated_architecture.ask_advice

import androidx.lifecycle.LiveData
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.steps.SelectsStepsFragment
import com.bralador.bralador.ui.communities.select.SelectCommunityAdapter

/**
 * Minimum number of characters required in an advice title.
 */
internal const val MINIMUM_CHARS_IN_TITLE = 20

interface AskForAdviceViewModel {

    /**
     * Each emitted value is a single screen change, which the activity maps to finishing, showing
     * a dialog or adding a fragment.
     */
    val navigation: LiveData<NavigationTarget>
    val showLoader: LiveData<Boolean>

    fun onInputScreenNextClicked(title: String, message: String)

    fun onInputScreenBackClicked()

    fun onStepsDoneClick(taggedSteps: List<String>)

    fun onStepsSkipClick()

    fun onCommunitySelected(selectCommunityItem: SelectCommunityAdapter.SelectCommunityItem)

    sealed class NavigationTarget {
        object Exit : NavigationTarget()

        object NotReachMinChars : NavigationTarget()

        object SelectCommunitiesScreen : NavigationTarget()

        // The only target that carries data. The activity copies its three fields into the steps
        // fragment's arguments.
        data class SelectStepsScreen(
            val stepsUiData: SelectsStepsFragment.Companion.LifeChallengeStepsUiData
        ) : NavigationTarget()
    }
}
