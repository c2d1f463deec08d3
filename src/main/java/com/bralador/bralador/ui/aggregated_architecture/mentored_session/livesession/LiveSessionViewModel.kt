/*
 * Defines what the live-session fragment reads from its view model and the one call it makes back.
 * The fragment observes four read-only LiveData streams and reports a tapped row through
 * onSessionClick with that row's id.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.livesession

import androidx.lifecycle.LiveData
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.dto.InputData
import com.bralador.bralador.viewModels.BaseViewModel

interface LiveSessionViewModel {
    val liveSessionUiItems: LiveData<List<LiveSessionsAdapter.LiveSessionUiItem>>
    val layoutState: LiveData<BaseViewModel.LayoutState>
    val localNavigation: LiveData<NavigationTarget>
    val generalNavigation: LiveData<GeneralNavigationTarget>
    fun onSessionClick(sessionId: String)

    /**
     * The sealed hierarchy lets the fragment's when cover every target; its single case carries
     * InputData, whose sessionId the fragment passes to the info activity.
     */
    sealed class NavigationTarget {
        data class LiveSessionInfoScreen(val infoScreenInputData: InputData) : NavigationTarget()
    }
}
