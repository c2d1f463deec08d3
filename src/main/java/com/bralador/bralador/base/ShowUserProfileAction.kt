/*
 * Opens the profile screen for the stored user through the chat activity's router when invoked.
 */
package com.bralador.bralador.base

import com.bralador.bralador.managers.server.users.models.User

internal class ShowUserProfileAction(private val chatActivity: BaseChatActivity, private val user: User) {
    suspend operator fun invoke() {
        with(chatActivity) {
            // The qualified this picks the action's own user over any member of the activity with
            // the same name.
            router.showOtherUserProfile(
                this@ShowUserProfileAction.user.id,
                chatActivity
            )
        }
    }
}
