/*
 * Runs one of two userService calls for a UserWatchlistRepository, chosen by kind, and returns the
 * call's result; the blocking branch also caches the returned user in the owner's session.
 */
package app.chat6

import com.bralador.bralador.managers.server.users.models.User
import pusher.PusherChannels

class UserLoader(
    // Selects which call is made: 0 loads and caches the user, anything else requests review options
    private val kind: Int,
    private val owner: UserWatchlistRepository,
    private val userId: String,
    private val text: String?,
) {
    suspend fun load(): Any? {
        return when (kind) {
            0 -> {
                val user: User = owner.userService.blockUser(userId)
                owner.session.cacheUser(user)
                // A non-null text is treated as one conversation id and unsubscribed; null skips
                // the unsubscribe.
                if (text != null) {
                    val conversationIds: List<String> = listOf(text)
                    (owner.configSource as PusherChannels).unsubscribeConversations(conversationIds)
                }
                user
            }
            else -> {
                owner.userService.getReviewOptions(userId, text)
            }
        }
    }
}
