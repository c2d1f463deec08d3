/*
 * Prefetches life challenge summaries and the user's own journeys as soon as the view model is
 * created, logging any failure.
 */
package com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.checkup

import androidx.lifecycle.viewModelScope

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.UserJourneyRepo
import com.bralador.bralador.viewModels.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class JourneyCheckupViewModelImpl(
    private val lifeChallengeRepo: LifeChallengeRepo,
    private val userJourneyRepo: UserJourneyRepo,
    private val logger: Logger
) : BaseViewModel(),
    JourneyCheckupViewModel {

    private val logTag = "JourneyCheckupViewModel"

    init {
        // Installed on the outer launch in viewModelScope, it receives a failure from either child
        // fetch; the failing child also cancels its sibling.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, error ->
            logger.e(logTag, "Failed to retrieve life challenges or my User Journeys", error)
        }
        viewModelScope.launch(coroutineExceptionHandler) {
            // The two fetches run concurrently as children of the outer coroutine; their results
            // are not kept here.
            launch { lifeChallengeRepo.getLifeChallengeSummaries() }
            launch { userJourneyRepo.getMyUserJourneys() }
        }
    }
}
