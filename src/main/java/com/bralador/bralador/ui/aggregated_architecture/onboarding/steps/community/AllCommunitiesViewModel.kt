/*
 * Declares what the onboarding community screen relies on: start a load, forward onboarding
 * analytics events, and observe load progress as a StateFlow of CommunitiesState.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.community

import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeOnBoarding
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.CategoryCommunitiesDto
import kotlinx.coroutines.flow.StateFlow

interface AllCommunitiesViewModel {
    fun requestAllCommunities()
    fun sendAnalyticEvent(event: EventTypeOnBoarding)
    fun getCommunityState(): StateFlow<CommunitiesState>

    /**
     * Init holds before any request, Error carries the thrown exception, and Success carries the
     * mapped list.
     */
    sealed class CommunitiesState {
        data class Error(val errorType: Throwable): CommunitiesState()
        data class Success(val data: List<CategoryCommunitiesDto>): CommunitiesState()
        data class Loading(val isLoading: Boolean): CommunitiesState()
        object Init : CommunitiesState()
    }
}
