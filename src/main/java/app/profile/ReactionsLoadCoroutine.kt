/*
 * Loads data for one user: case 0 returns the users fetched for that single id; any other index
 * posts the user's reactions to the view model and returns Unit.
 */
package app.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the user request selected by [caseIndex] for [userId].
 */
internal class ReactionsLoadCoroutine(private val caseIndex: Int, private val viewModel: OtherProfileViewModel, private val userId: String) {
    suspend fun run(): Any? {
        val vm = viewModel
        return when (caseIndex) {
            0 -> {
                val result = vm.userRepository.usersByIds(listOf(userId))
                result
            }
            else -> {
                // blockingGet waits for the result, so it runs on the IO dispatcher rather than on
                // the caller's thread.
                val result = withContext(Dispatchers.IO) { vm.userRepository.userReactionsSingle(userId).blockingGet() }
                vm.reactions.postValue(result)
                Unit
            }
        }
    }
}
