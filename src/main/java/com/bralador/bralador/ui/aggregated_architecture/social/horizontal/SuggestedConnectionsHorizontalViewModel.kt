/*
 * Contract for the horizontal suggestions carousel. It exposes the title, the items, the layout
 * state, errors and navigation, and it also serves as the adapter's interaction handler.
 */
package com.bralador.bralador.ui.aggregated_architecture.social.horizontal

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.feed.Suggestion
import com.bralador.bralador.viewModels.BaseViewModel

interface SuggestedConnectionsHorizontalViewModel: SuggestedConnectionsHorizontalAdapter.InteractionInterface {

    val title: LiveData<String>
    val suggestions: LiveData<List<SuggestionUI>>
    val navigation: LiveData<NavigationTarget?>
    val layoutState: LiveData<BaseViewModel.LayoutState>
    val errorToast: LiveData<Throwable?>

    /**
     * Wraps one feed Suggestion; the view holder reads everything it binds from this field.
     */
    data class SuggestionUI(
        val suggestion: Suggestion,
    )

    /**
     * Each target other than Exit carries the ID needed to open a profile or a chat room.
     */
    sealed class NavigationTarget {
        object Exit : NavigationTarget()
        data class UserProfile(val userId: String) : NavigationTarget()
        data class ChatRoom(val roomId: String) : NavigationTarget()
    }
}
