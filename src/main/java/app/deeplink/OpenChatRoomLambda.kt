/*
 * Extension functions on DeepLinkNavigator that turn a deep-link destination into a screen launch:
 * a personal chat room, a chat thread, or another user's profile. Each one does a suspending
 * lookup or check first and launches only if it succeeds. Any exception is caught and logged with
 * the navigator's logger and tag, so a failed link opens nothing.
 */
package app.deeplink

import android.app.Activity
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity
import com.bralador.bralador.utils.getThreadByIdAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Makes sure the conversation is cached, then opens its personal chat room.
 */
internal suspend fun DeepLinkNavigator.openPersonalChatRoom(
    destination: BaseParcelable,
    activity: Activity
) {
    // This cast sits outside the try, so a destination of another type throws to the caller
    // instead of being logged.
    val chatNavigation = destination as PersonalChat

    try {
        // Make sure the conversation is cached locally
        conversationsRepo.verifyConversationCached(chatNavigation.chatRoomId)

        // The intent is built only after verifyConversationCached returns without throwing; if it
        // throws, the catch skips the launch.
        val intent = PersonalChatRoomActivity.getIntent(
            context,
            conversationId = chatNavigation.chatRoomId,
            prePopulatedData = chatNavigation.prePopulatedData
        )
        activity.startActivity(intent)
    } catch (e: Exception) {
        logger.error(tag, "Failed to verify Conversation Cached", e)
    }
}

internal suspend fun DeepLinkNavigator.openThreadChatRoom(
    destination: BaseParcelable,
    activity: Activity
) {

    val threadChatDestination = destination as ThreadChat

    try {
        // A thread carried in the destination is used as it is; only when it is null is it fetched
        // by threadId.
        val chatThread = threadChatDestination.chatThread
            ?: storeManager.getThreadByIdAsync(threadChatDestination.threadId, chatThreadService)

        router.showChatThread(
            activity = activity,
            prePopulatedData = threadChatDestination.prePopulatedData,
            chatThread = chatThread,
            replyToMessageId = threadChatDestination.messageId,
            messageDate = threadChatDestination.messageDate,
            messageContext = threadChatDestination.messageContext,
            forceWriteAsGuest = threadChatDestination.forceWriteAsGuest,
        )
    } catch (e: Exception) {
        logger.error(tag, "Failed to fetch Chat Thread", e)
    }
}

/**
 * Opens the other user's profile only when the user id can be validated; failures are logged.
 */
internal suspend fun DeepLinkNavigator.openUserProfile(
    destination: OtherUserProfile,
    activity: Activity,
    userId: String
) {
    try {
        // The lookup runs on the IO dispatcher; a null result means the id did not validate, so
        // only a warning is logged and no screen opens.
        val user = withContext(Dispatchers.IO) { usersRepo.validateUserById(userId) }
        if (user != null) {
            activity.startActivity(OtherProfileActivity.getIntent(activity, userId = userId))
        } else {
            logger.warn(tag, "Failed to validate user by id: $userId")
        }
    } catch (e: Exception) {
        logger.error(tag, "Failed to validate user by id: $userId", e)
    }
}
