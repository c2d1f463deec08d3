/*
 * Declares a screen contract that publishes display state and navigation through two separate
 * StateFlows, each typed by a sealed hierarchy defined here so collectors can match every case
 * exhaustively.
 */
package com.bralador.bralador.ui.aggregated_architecture.typeform

import app.navigation.WebScreenDisplayData
import com.bralador.bralador.network.response.PreTimelineSelectionScreen
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import kotlinx.coroutines.flow.StateFlow

interface WebScreenViewModel {
    val webScreenDataFlow: StateFlow<WebScreenMainState>
    val webScreenNavigationFlow: StateFlow<NavigationTarget>
    fun onWebViewGotError()
    fun isDismissible(): Boolean

    sealed class NavigationTarget {
        object Init : NavigationTarget()
        object OnBoardingNavigate : NavigationTarget()
        object FinishActivityNavigate : NavigationTarget()
        /**
         * Carries the pre-timeline selection screen response that the destination needs to render.
         */
        data class PreTimelineNavigate(val preTimelineData: PreTimelineSelectionScreen) :
            NavigationTarget()

        /**
         * redirectTo is nullable, so a collector must handle the case with no deep link to follow
         * after the animation.
         */
        data class FinalAnimationNavigate(
            val redirectTo: DeepLinkUtils.DeepLink?,
            val isFromOnBoarding: Boolean,
        ) : NavigationTarget()
    }

    sealed class WebScreenMainState {
        object Init : WebScreenMainState()
        object Error : WebScreenMainState()
        /**
         * Only this state carries displayData; Init and Error carry nothing to render.
         */
        data class Success(val displayData: WebScreenDisplayData) :
            WebScreenMainState()
    }

}
