/*
 * Sends the user to other screens by building Intents for video, web, name entry and profile
 * activities. For a chat or a thread profile it first asks the chat manager for data and passes a
 * callback object that finishes the navigation once the answer arrives. It extends
 * BaseRequestCallback, so it inherits that class's Retrofit response handling and fragment
 * helpers, and it implements ChatSender. openUserProfile is a suspend function, so it must be
 * called from a coroutine.
 */
package app.chat

import android.app.Activity
import android.content.Intent

import com.bralador.bralador.managers.StoreManager as ChatManager
import com.bralador.bralador.repositories.UsersRepo as MessageStore
import app.events.NavigationCallback
import app.startup.CurrentUserChecker
import app.threading2.ChatSender

import com.bralador.bralador.R
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.activities.MainNavActivity.Companion as MainNavIntentBuilder
import com.bralador.bralador.activities.PhoneLoginEnterNameActivity
import com.bralador.bralador.activities.VideoViewActivity
import com.bralador.bralador.activities.WebViewActivity
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity

import java.io.Serializable

import logging.LogFacade

open class AppNavigator(
    val chatManager: ChatManager,
    val currentUserChecker: CurrentUserChecker,
    logger: LogFacade,
    val messageStore: MessageStore,
) : BaseRequestCallback<Any?>(logger), ChatSender {

    /**
     * Open, so a subclass may return another container id.
     */
    open fun containerId() = R.id.mainFrame

    fun openUrl(
        videoPath: String,
        context: Activity
    ) {
        // The suffix check is case-sensitive: "clip.mp4" opens the video player, while "clip.MP4"
        // opens in the web view.
        val intent = if (videoPath.endsWith(".mov") || videoPath.endsWith(".mp4")) {
            Intent(context, VideoViewActivity::class.java).apply {
                putExtra("video_url", videoPath)
            }
        } else {
            Intent(context, WebViewActivity::class.java).apply {
                putExtra("WITH_ACTION_BAR", false)
                // The cast picks the Serializable overload of putExtra, which a bare null could
                // not resolve.
                putExtra("ACTION_BAR_THEME", null as Serializable?)
                putExtra("URL_TO_LOAD", videoPath)
            }
        }
        context.startActivity(intent)
    }

    fun openEnterNameScreen(context: Activity) {
        val intent =
            Intent(context, PhoneLoginEnterNameActivity::class.java)
        context.startActivity(intent)
    }

    fun openChat(
        activity: Activity,
        prePopulatedData: PrePopulatedData?,
        thread: ChatThread,
        title: String?,
        otherUserId: String?,
        userSecret: String?,
        vipSubscriptionActive: Boolean
    ) {
        val roomId = thread.roomId
        val threadLauncher = ChatThreadLauncher(
            activity,
            prePopulatedData,
            thread,
            userSecret,
            title,
            otherUserId,
            vipSubscriptionActive
        )
        // Nothing opens here; onRoomUpdated is passed as the callback for the room lookup, and the
        // launcher keeps the other arguments until it is called.
        chatManager.getChatRoomById(roomId, threadLauncher::onRoomUpdated)
    }

    fun openThreadProfile(userId: String, context: Activity) {
        // The lookup result goes to a NavigationCallback built with this navigator, the activity
        // and the id, which carries out the navigation.
        chatManager.getUserById(userId, NavigationCallback(this, context, userId, 3))
    }

    open suspend fun openUserProfile(
        userId: String,
        activity: Activity
    ) {
        val user = currentUserChecker.currentUser()
        // When the id is the signed-in user's own, the main screen opens on the MY_PROFILE tab
        // instead of the other-user profile.
        if (user.id == userId) {
            val target = MainNavActivity.MainTab.MY_PROFILE
            val intent = MainNavIntentBuilder.createIntent(activity, target)
            return activity.startActivity(intent)
        }

        // For other ids, the intent uses the id of the user returned by the store, not the
        // argument.
        val localUser = messageStore.userById(userId)
        activity.startActivity(
            OtherProfileActivity.getIntent(activity, localUser.id)
        )
    }
}
