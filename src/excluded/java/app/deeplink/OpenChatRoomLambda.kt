package app.deeplink

import android.app.Activity
import app.feature.ChatThreadLoader
import com.bralador.bralador.activities.PersonalChatRoomActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Makes sure the conversation is cached, then opens its personal chat room.
 */
internal suspend fun DeepLinkNavigator.openPersonalChatRoom(
    destination: BaseParcelable,
    activity: Activity
) {
    // This cast sits outside the try block, so a non-PersonalChat destination throws instead of
    // being logged.
    val chatNavigation = destination as PersonalChat

    try {
        // Make sure the conversation is cached locally
        mentorRepository.ensureChatRoomCached(chatNavigation.chatRoomId)

        // The intent is built only after caching succeeds. A caching failure is logged and no
        // activity starts.
        val intent = PersonalChatRoomActivity.Create(
            context = context,
            companyId = chatNavigation.chatRoomId,
            emailRedirectHelper = chatNavigation.prePopulatedData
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
        // A thread already carried in the destination skips the network load. Otherwise the thread
        // is fetched on the IO dispatcher.
        val chatThread = threadChatDestination.chatThread
            ?: withContext(Dispatchers.IO) {
                ChatThreadLoader(
                    repository = communityRepository,
                    threadId = threadChatDestination.threadId,
                    navigationTracker = navigationTracker
                ).loadRemote()
            }

        userProfile.openChat(
            activity = activity,
            prePopulatedData = threadChatDestination.prePopulatedData,
            thread = chatThread,
            messageId = threadChatDestination.messageId,
            messageDate = threadChatDestination.messageDate,
            messageContext = threadChatDestination.messageContext,
            forceWriteAsGuest = threadChatDestination.forceWriteAsGuest,
        )
    } catch (e: Exception) {
        // Apart from this log, a failure ends navigation without opening anything.
        logger.error(tag, "Failed to fetch Chat Thread", e)
    }
}
