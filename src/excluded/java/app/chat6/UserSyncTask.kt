/*
 * Runs one user-sync operation on UserRepository, chosen by kind. Kind 0 loads the account by the
 * current user's id, 1 refreshes the user on IO and logs failures, 2 refreshes and returns the
 * user, and any other kind collects partition events.
 */
package app.chat6

import com.bralador.bralador.managers.server.users.models.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UserSyncTask(
    private val kind: Int,
    private val owner: UserRepository,
) {
    suspend fun run(): Any? = when (kind) {
        0 -> syncCurrentUser()
        1 -> refreshWithLogging()
        2 -> refreshMyUser()
        else -> collectSubscriptions()
    }

    private suspend fun syncCurrentUser(): Any? {
        val userId = owner.userLiveData.value?.id.orEmpty()
        return owner.accountStore.loadUserByName(userId)
    }

    private suspend fun refreshWithLogging() {
        // Catching Throwable also catches cancellation, so failures here are logged and never
        // rethrown to the caller.
        try {
            withContext(Dispatchers.IO) {
                refreshMyUser()
            }
        } catch (throwable: Throwable) {
            owner.logger.error(throwable)
        }
    }

    private suspend fun refreshMyUser(): User {
        owner.logger.info("MyUserRepo, call refreshMyUserAsync()")
        val user = owner.remoteService.fetchMyUser()
        // The fetched user is saved before it is returned, so the repository's stored copy matches
        // the result.
        owner.saveUser(user)
        return user
    }

    private suspend fun collectSubscriptions() {
        // Suspends while collecting and calls collectSubscription on each event in order.
        owner.config.partitionCollector
            .collect { event ->
                event.collectSubscription()
            }
    }
}
