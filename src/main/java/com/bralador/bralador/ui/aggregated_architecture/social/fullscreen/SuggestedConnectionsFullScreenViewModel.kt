/*
 * Contract for the full-screen suggestions screen. It exposes the title, the vertical suggestion
 * items, the layout state, errors and navigation, and it extends the adapter's interaction
 * callbacks, so one object also handles item events.
 */
package com.bralador.bralador.ui.aggregated_architecture.social.fullscreen

import androidx.lifecycle.LiveData
import com.bralador.bralador.viewModels.BaseViewModel

interface SuggestedConnectionsFullScreenViewModel: SuggestedConnectionsFullScreenAdapter.InteractionInterface {

    val title: LiveData<String>
    val suggestionsUiItems: LiveData<List<SuggestedConnectionsFullScreenAdapter.VerticalSuggestionUI>>
    /**
     * A null value carries no target; otherwise the value is Exit or ShowInfo with the user's
     * info.
     */
    val navigation: LiveData<NavigationTarget?>
    val layoutState: LiveData<BaseViewModel.LayoutState>
    val errorToast: LiveData<Throwable?>

    fun onCloseClicked()

    sealed class NavigationTarget {
        object Exit : NavigationTarget()
        data class ShowInfo(val socialUserInfo: app.suggestions.SocialUserInfo) : NavigationTarget()
    }
}
