/*
 * Adds the profile menu's moderation actions to the profile view model. Each action calls
 * UsersRepo with the shown user's id. RxJava calls are blocked on the IO dispatcher through
 * withContext, while suspend repository calls are awaited directly. The user the server returns
 * replaces shownUser, and an action object carrying a success flag and the display name goes to
 * actionResult. performUserAction and reportUser are suspend functions, so their errors reach the
 * caller. blockUser launches its own coroutine and reports its own failure.
 */
package app.profile

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.EventSink
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.UserJourneyRepo
import com.bralador.bralador.repositories.MyUserRepo
import app.chat6.RegistrationRepository
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserBadge
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.ui.aggregated_architecture.profile.other.UserAction
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogFacade
import org.koin.java.KoinJavaComponent.get

/**
 * The profile screen's view model as OtherProfileActivity builds it: ViewModelProvider's default
 * factory hands it the activity's extras, whose "USER_ID" is the profile shown; the repositories
 * come from Koin. It adds the menu's moderation actions; each one publishes the user the server
 * returns to shownUser and its outcome to actionResult.
 */
class OtherProfileViewModelImpl(handle: SavedStateHandle) : OtherProfileViewModel(
    get(UsersRepo::class.java),
    get(MyUserRepo::class.java),
    get(UserJourneyRepo::class.java),
    get(LifeChallengeRepo::class.java),
    get(ConfigRepo::class.java),
    get(StoreManager::class.java),
    handle.get<String>("USER_ID") ?: "",
    get(LogFacade::class.java),
    get(EventSink::class.java),
    get(RegistrationRepository::class.java),
) {
    /**
     * Only an alias of the base class's userRepository; it keeps no state of its own.
     */
    private val usersRepo: UsersRepo get() = userRepository

    fun showToast(message: String?) {
        // The toast uses the Context resolved from Koin, not one from a view.
        Toast.makeText(get(Context::class.java), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Reloads the shown user, so shownUser (and the menu built from it) follows the server after a
     * failed action; a failed reload is logged.
     */
    fun handleActionResult() {
        viewModelScope.launch(ErrorHandlerCoroutine(this, 1)) { UserLoadCoroutine(this@OtherProfileViewModelImpl, userId, false).loadUser() }
    }

    suspend fun reportUser(user: User) {
        // The report returns no user, so shownUser keeps its value; if the call throws, no
        // ReportAction is published.
        withContext(Dispatchers.IO) { usersRepo.reportUser(user.id).blockingAwait() }
        actionResult.value = ReportAction(true, user.getDisplayName())
    }

    fun blockUser(user: User) {
        // A failure in either step below publishes a failed BlockAction and logs it; shownUser
        // then keeps its earlier value.
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            actionResult.value = BlockAction(false, user.getDisplayName())
            logger.error(tag, "Block user got error: $error")
        }) {
            // shownUser is set before actionResult, so an observer of the result already sees the
            // returned user.
            shownUser.value = usersRepo.blockUserAsync(user.id)
            actionResult.value = BlockAction(true, user.getDisplayName())
        }
    }

    /**
     * Only success results are published here; any repository error propagates to the caller and
     * leaves both states unchanged.
     */
    suspend fun performUserAction(user: User, action: UserAction) {
        val id = user.id
        val name = user.getDisplayName()
        when (action) {
            UserAction.SUSPEND -> {
                // The blocking call runs on IO; the assignment happens after withContext returns,
                // back on the caller's dispatcher.
                shownUser.value = withContext(Dispatchers.IO) { usersRepo.suspendUser(id).blockingGet() }
                actionResult.value = SuspendAction(true, name)
            }
            UserAction.UNSUSPEND -> {
                shownUser.value = withContext(Dispatchers.IO) { usersRepo.unSuspendUser(id).blockingGet() }
                actionResult.value = UnSuspendAction(true, name)
            }
            UserAction.BAN -> {
                shownUser.value = withContext(Dispatchers.IO) { usersRepo.banUser(id).blockingGet() }
                actionResult.value = BanAction(true, name)
            }
            UserAction.UNBAN -> {
                shownUser.value = withContext(Dispatchers.IO) { usersRepo.unBanUser(id).blockingGet() }
                actionResult.value = UnBanAction(true, name)
            }
            // Unblocking updates shownUser but publishes no actionResult.
            UserAction.UNBLOCK -> shownUser.value = usersRepo.unBlockUserAsync(id)
            UserAction.TOGGLE_FLAG -> {
                // Both branches read isFlagged from the passed user, which is the state before the
                // call. For example, a flagged user is unflagged and gets an UnflagAction, even
                // though shownUser has already changed.
                shownUser.value = if (user.isFlagged) usersRepo.unflagUser(id) else usersRepo.flagUser(id)
                actionResult.value = if (user.isFlagged) UnflagAction(true, name) else FlagAction(true, name)
            }
            UserAction.TOGGLE_WATCHLIST -> {
                shownUser.value = if (user.isInWatchlist) usersRepo.removeFromWatchlist(id) else usersRepo.addToWatchlist(id)
                actionResult.value = if (user.isInWatchlist) UnwatchAction(true, name) else WatchAction(true, name)
            }
            UserAction.TOGGLE_HELPER -> {
                actionResult.value = if (user.badge == UserBadge.HELPER) {
                    // These calls return the success flag itself rather than a user.
                    RejectHelper(usersRepo.removeHelper(id), name)
                } else {
                    MakeHelper(usersRepo.makeHelper(id), name)
                }
                // The user is reloaded only after actionResult is set, so observers see the helper
                // result before the refreshed badge.
                shownUser.value = usersRepo.userById(id, true)
            }
        }
    }
}
