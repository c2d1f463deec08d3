/*
 * Declares what a recommendation bar screen observes: the element list, an error flag, a loading
 * flag, and a separate navigation stream whose payload is one of four NavigationTarget cases.
 * Navigation is kept apart from the three state streams.
 */
package com.bralador.bralador.ui.aggregated_architecture.recommendations_bar

import androidx.lifecycle.LiveData

import com.bralador.bralador.repositories.recommendations_bar.RecommendationElement
import com.bralador.bralador.repositories.recommendations_bar.TileType
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.HumanaSurveyDisplayOptions
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.deeplink.DeepLinkUtils

interface RecommendationsBarViewModel {

    val uiData: LiveData<List<RecommendationElement>>
    val error: LiveData<Boolean>
    val loading: LiveData<Boolean>

    val navigation: SingleLiveEvent<NavigationTarget>

    /**
     * Sealed, so a when over a target can cover all four cases without an else branch. Only
     * IntroTileClickNavigation carries no data, which is why it is a single object.
     */
    sealed class NavigationTarget {

        data class DeepLinkNavigate(val deepLink: DeepLinkUtils.DeepLink) : NavigationTarget()
        object IntroTileClickNavigation : NavigationTarget()
        data class SurveyScreenNavigate(val displayOptions : HumanaSurveyDisplayOptions) : NavigationTarget()
        // Carries only the TileType, so whatever handles it learns which kind of tile is involved,
        // not the element itself.
        data class ErrorToNavigate(val tileType : TileType) : NavigationTarget()
    }
}
