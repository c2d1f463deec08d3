package app.profile

/**
 * Runs the user request selected by [caseIndex] for [userName].
 */
internal class ReactionsLoadCoroutine(private val caseIndex: Int, private val viewModel: OtherProfileViewModel, private val userName: String) {
    /**
     * Index 0 returns fetched users. Any other index publishes reactions to vm.reactions and
     * returns Unit.
     */
    suspend fun run(): Any? {
        val vm = viewModel
        return when (caseIndex) {
            0 -> {
                val result = vm.userRepository.fetchUsers(listOf(userName))
                result
            }
            else -> {
                val result = vm.userRepository.getReactions(userName)
                vm.reactions.i(result)
                Unit
            }
        }
    }
}
