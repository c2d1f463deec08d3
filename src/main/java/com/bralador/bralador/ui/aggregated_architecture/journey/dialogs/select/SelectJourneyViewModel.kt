/*
 * Contract for the journey-selection view model. It exposes the journeys to list and navigation
 * events, and takes journey clicks and close clicks from the UI. A click carries only an id.
 */
package com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.select

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.viewModels.CalvaTorViewModel

interface SelectJourneyViewModel {

    val journeysLiveData: LiveData<List<SelectJourneyAdapter.UpdateJourneyItem>>
    val navigation: LiveData<NavigationAction>

    sealed class NavigationAction {
        object Exit: NavigationAction()

        data class JourneySelected(
            val lifeChallenge: LifeChallengeItem,
            val userJourney: CalvaTorViewModel.UserJourneyItem,
        ): NavigationAction()
    }

    fun onJourneyClick(lifeChallengeId: String)
    fun onCloseClick()

}
