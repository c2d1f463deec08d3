package com.bralador.bralador.ui.aggregated_architecture.profile.other

import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity.MenuActionStatus

internal class WatchListUserClickUpdate(
    private val otherUser: User,
    private val viewModel: OtherProfileViewModelImpl

) {

    /**
     * onClick logic for the watch list menu action
     */
    suspend fun update() {
        viewModel.usersRepo.run {
            if (otherUser.isInWatchlist) removeFromWatchlist(otherUser.id)
            else addToWatchlist(otherUser.id)
        }

        // Re-read the user so the profile reflects the new watchlist state.
        viewModel.otherUser.value = viewModel.usersRepo.userById(otherUser.id)
        // otherUser is the snapshot from before the toggle, so this names the action just
        // performed, not the refreshed state.
        viewModel.menuActionStatus.value = if (otherUser.isInWatchlist) MenuActionStatus.UnwatchAction(true, otherUser.fullName)
        else MenuActionStatus.WatchAction(true, otherUser.fullName)
    }

}

/** The watchlist menu action as the view model runs it: toggles [otherUser] through [WatchListUserClickUpdate]. */
internal suspend fun OtherProfileViewModelImpl.updateWatchList(otherUser: User) = WatchListUserClickUpdate(otherUser, this).update()
