package app.profile

// Not compiled. The branches of app/profile/UserActionCoroutine.kt (src/main/java) that the app does not
// construct, moved here verbatim: the other-profile menu runs its moderation actions through
// OtherProfileViewModelImpl.performUserAction, and the only launch of this class (OtherProfileClickListener)
// passes case 4. They name members no built view model has (muteUser, muteUserResult, ...).
// (DialogActionListener's case 1 belongs to a block dialog that no screen constructs.)

import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserBadge

internal fun waitingBranches(caseIndex: Int, vm: OtherProfileViewModel, user: User) {
        when (caseIndex) {
            0 -> {
                val result = vm.userRepository.muteUser(user.id)
                vm.muteUserResult.k(MuteAction(true, user.userName))
                vm.user.k(result)
            }
            1 -> {
                val result = vm.userRepository.unmuteUser(user.id)
                vm.muteUserResult.k(UnMuteAction(true, user.userName))
                vm.user.k(result)
            }
            2 -> {
                // Toggles helper status. The repository result becomes the success flag, while
                // other actions always report true.
                if (user.badge == UserBadge.HELPER) {
                    val result = vm.userRepository.removeHelper(user.id)
                    // Reloads the user instead of publishing the result, since the result is used
                    // only as the success flag.
                    vm.loadUser(user.id, true)
                    vm.muteUserResult.k(RemoveHelpAction(result, user.userName))
                } else {
                    val result = vm.userRepository.makeHelper(user.id)
                    vm.loadUser(user.id, true)
                    vm.muteUserResult.k(HelpAction(result, user.userName))
                }
            }
            3 -> {
                vm.events.d(ShowProgress())
                val result = vm.userRepository.ban(user.id)
                vm.user.k(result)
                vm.events.d(HideProgress)
            }
            5 -> {
                // The report result is ignored, and success is always sent as true.
                vm.userRepository.reportUser(user.id)
                vm.muteUserResult.k(ReportAction(true, user.userName))
            }
            6 -> {
                val result = vm.userRepository.suspendUser(user.id)
                vm.muteUserResult.k(SuspendAction(true, user.userName))
                vm.user.k(result)
            }
            7 -> {
                val result = vm.userRepository.unbanUser(user.id)
                vm.muteUserResult.k(UnBanAction(true, user.userName))
                vm.user.k(result)
            }
            else -> {
                val result = vm.userRepository.unsuspendUser(user.id)
                vm.muteUserResult.k(UnSuspendAction(true, user.userName))
                vm.user.k(result)
            }
        }
}
