/*
 * Toggles the flag or watchlist status of the user given at construction, using the view model's
 * user repository. Each toggle reads the user's current flag or watchlist field and uses it to
 * pick which repository call to make. It then hands the repository's findByRoomId result for the
 * user's id to banState, and an action result to actionResult. That result always has success set
 * to true and carries the user's display name. Both methods suspend, so they must be called from a
 * coroutine.
 */
package app.profile

import com.bralador.bralador.managers.server.users.models.User
import app.analytics.events.FlagOtherProfile
import app.analytics.events.UnflagOtherProfileEvent

internal class UserToggleCoroutine(private val viewModel: OtherProfileViewModel, private val user: User) {
    private val userWatchlistRepository = viewModel.userRepository

    /**
     * Handles toggling flag status for the currently displayed user.
     */
    suspend fun toggleFlag() {
        // The event is chosen from the flag state the user object reports before the repository
        // call.
        viewModel.analytics.logEventWithProperties(
            if (user.isFlagged) UnflagOtherProfileEvent else FlagOtherProfile
        )
        if (!user.isFlagged) {
            userWatchlistRepository.loadUserByName(user.id)
        } else {
            userWatchlistRepository.loadUserFromServer(user.id)
        }

        viewModel.banState.k(userWatchlistRepository.findByRoomId(user.id))
        viewModel.actionResult.k(
            if (user.isFlagged) {
                UnflagAction(true, user.displayName)
            } else {
                FlagAction(true, user.displayName)
            }
        )
    }

    /**
     * Handles toggling watchlist status for the currently displayed user.
     */
    suspend fun toggleWatch() {
        if (!user.isInWatchlist) {
            userWatchlistRepository.loadWatchlistUser(user.id)
        } else {
            userWatchlistRepository.loadWatchlistUserRemote(user.id)
        }

        viewModel.banState.k(userWatchlistRepository.findByRoomId(user.id))
        viewModel.actionResult.k(
            if (user.isInWatchlist) {
                UnwatchAction(true, user.displayName)
            } else {
                WatchAction(true, user.displayName)
            }
        )
    }
}
