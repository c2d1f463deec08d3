package app.profile

import com.bralador.bralador.managers.server.users.models.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * forceRefresh is passed on to userById.
 */
internal class UserLoadCoroutine(private val viewModel: OtherProfileViewModel, private val userId: String, private val forceRefresh: Boolean) {
    private val usersRepo = viewModel.userRepository

    /**
     * Runs loadUser on Dispatchers.IO, so the shownUser call after the inner withContext also runs
     * on IO.
     */
    suspend fun loadUserOnDispatcher() {
        withContext(Dispatchers.IO) {
            loadUser()
        }
    }

    // Loads the user on the IO dispatcher and hands it to the view model.
    suspend fun loadUser() {
        val user: User = withContext(Dispatchers.IO) {
            usersRepo.userById(userId, forceRefresh)
        }
        viewModel.shownUser.postValue(user)
    }
}
