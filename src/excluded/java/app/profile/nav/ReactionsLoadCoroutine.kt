/*
 * Builds the suspending block that the profile view model runs for a numeric kind. Kind 0 syncs
 * user data. Kind 1 fetches reactions on the IO dispatcher and posts them. The other kinds call
 * one of two reclaim-helper requests on IO, then publish the formatted message as an event.
 */
package app.profile.nav

import com.bralador.bralador.network.response.ReclaimHelperResponse
import com.bralador.bralador.network.response.UserReactionsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the loading block for the given kind: 0 syncs the user data, 1 loads the user's reactions,
 * 2 and 3 request the reclaim helper and publish its message.
 */
fun reactionsLoad(viewModel: ProfileViewModel, kind: Int): suspend CoroutineScope.() -> Any? = {
    when (kind) {
        0 -> viewModel.userDataRepository.sync()
        1 -> {
            val repository = viewModel.reactionsRepository
            val response: UserReactionsResponse =
                withContext(Dispatchers.IO) { repository.fetchUserReactions() }
            viewModel.userReactions.postValue(response)
            // Kind 1 ends with Unit, so the block yields Unit rather than the fetched response.
            Unit
        }
        2 -> {
            val repository = viewModel.helperRepository
            val response: ReclaimHelperResponse =
                withContext(Dispatchers.IO) { repository.requestReclaimHelper() }
            val message = response.message
            // A response without a message publishes no event.
            if (message != null) {
                viewModel.events.value = ShowHelperMessage(viewModel.messageFormatter.format(message))
            }
            Unit
        }
        else -> {
            // Reached for kind 3 and also for any other unmatched kind, such as 4 or -1.
            val repository = viewModel.helperRepository
            val response: ReclaimHelperResponse =
                withContext(Dispatchers.IO) { repository.requestReclaimHelperUpdate() }
            val message = response.message
            if (message != null) {
                viewModel.events.value = ShowHelperMessage(viewModel.messageFormatter.format(message))
            }
            Unit
        }
    }
}
