/*
 * Launches, in the view model's scope, a mode 0 load without forceRefresh, so the watchlist check
 * runs before sending.
 */
package app.profile.avatar

import androidx.lifecycle.viewModelScope
import app.community.ui.ErrorLogHandler
import kotlinx.coroutines.launch

class RefreshWatchlistAction(private val viewModel: ChatInputViewModel): () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(ErrorLogHandler(viewModel)) {
           CommunityLoadCoroutine(viewModel, false, 0).load()
        }
    }
}
