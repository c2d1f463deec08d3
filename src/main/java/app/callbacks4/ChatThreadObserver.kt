/*
 * Reacts to four chat thread screen streams, with mode choosing the stream: session status state,
 * navigation targets, message-accepted events and updated chat messages. Mode 0 adds, updates or
 * removes a SessionStatusFragment tagged EndLiveSessionFragment. Mode 1 opens the screen the
 * target names. Mode 2 marks the other user of a personal room as approved. Every other mode
 * merges an edited message into the list already on screen. Each branch casts the value to its
 * stream's type and acts through the activity's fragment manager, helpers, adapter or services
 * obtained with Koin's get.
 */
package app.callbacks4

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bralador.bralador.R
import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.activities.JoinCommunityActivity
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.fragments.chat.chatroom.SessionStatusFragment
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.server.chat.MessageAcceptedData
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.RoomType
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.BaseChatViewModelImpl
import com.bralador.bralador.viewModels.ChatThreadViewModel.StickButtonViewState
import org.koin.android.ext.android.get

// Each mode observes a different stream of the chat thread screen.
class ChatThreadObserver(
    val activity: ChatThreadActivity,
    val mode: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val b = activity
        when (mode) {
            0 -> {
                val event = value as StickButtonViewState
                // The lookup runs before branching so each state knows whether the status fragment
                // is attached. The tag must match the one used when the fragment is added below.
                val fragment = b.supportFragmentManager.findFragmentByTag("EndLiveSessionFragment")
                if (event is StickButtonViewState.SessionStateVisible) {
                    // A repeated SessionStateVisible while the fragment exists adds nothing, so
                    // this branch does not stack a second copy.
                    if (fragment == null) {
                        val groupName = event.groupName
                        val sessionGroup = event.sessionGroup
                        val isMember = event.isMember
                        val fragment1 = SessionStatusFragment()
                        val bundle = Bundle()
                        bundle.putString("group_name", groupName)
                        bundle.putBoolean("is_from_thread", true)
                        bundle.putParcelable("_session_group_", sessionGroup)
                        bundle.putBoolean("_is_member_", isMember)
                        // The fragment receives the group name, session group and membership only
                        // through these bundle keys, and is_from_thread is always true here.
                        fragment1.arguments = bundle
                        val transaction = b.supportFragmentManager.beginTransaction()
                        transaction.add(R.id.endLiveSessionPlaceholder, fragment1, "EndLiveSessionFragment")
                        transaction.commit()
                    }
                } else if (event is StickButtonViewState.Update) {
                    if (fragment != null) {
                        // The cast holds as long as this class is the only place that adds a
                        // fragment under this tag.
                        val fragment1 = fragment as SessionStatusFragment
                        val sessionGroup = event.sessionGroup
                        // The fragment refreshes only when the update concerns the session it
                        // shows.
                        fragment1.update(sessionGroup)
                    }
                } else if (fragment != null) {
                    // Any other state acts only when the status fragment is present.
                    val transaction = b.supportFragmentManager.beginTransaction()
                    transaction.remove(fragment)
                    transaction.commit()
                }
            }

            1 -> {
                // A null target returns at once, before any service is fetched.
                val destination = value as GeneralNavigationTarget? ?: return
                // The Router is fetched for every non-null target, including branches that never
                // use it.
                val router = b.get<Router>()
                when (destination) {
                    is GeneralNavigationTarget.MainScreen ->
                        b.startActivity(MainNavActivity.createIntent(b, navigateToTab = destination.tab))
                    is GeneralNavigationTarget.GroupChat -> router.showGroupChatRoom(destination.chatRoomId, b)
                    is GeneralNavigationTarget.PersonalChat -> b.startActivity(
                        PersonalChatRoomActivity.getIntent(
                            context = b,
                            conversationId = destination.chatRoomId,
                            prePopulatedData = destination.prePopulatedData,
                        ),
                    )
                    is GeneralNavigationTarget.JoinCommunity -> b.startActivity(JoinCommunityActivity.getIntent(b))
                    is GeneralNavigationTarget.ThreadChat -> router.showChatThread(
                        chatThread = destination.chatThread,
                        replyToMessageId = destination.messageId,
                        messageDate = destination.messageDate,
                        activity = b,
                        prePopulatedData = destination.prePopulatedData,
                    )
                    is GeneralNavigationTarget.WebPage -> router.loadExternalURL(destination.url, true, activity = b)
                    is GeneralNavigationTarget.NavigateToDeepLink ->
                        b.get<DeepLinkUtils>().navigate(destination.deepLink, b.lifecycleScope, b)
                    // Other targets belong to screens that do not start from a thread.
                    else -> {}
                }
            }

            2 -> {
                val data = value as MessageAcceptedData?
                if (data != null) {
                    val acceptingUserId = data.acceptingUserId
                    // The view model must be a BaseChatViewModelImpl, or this cast fails.
                    val chatRoom = (b.chatViewModel as BaseChatViewModelImpl).chatRoom
                    // A null room gives a null type, which skips the update.
                    if (chatRoom?.roomType == RoomType.PERSONAL) {
                        // Example: if the room's other user has id 42 and the accepting user id is
                        // 42, that user is stored again as APPROVED and the messages are
                        // refreshed. An acceptance by any other id changes nothing.
                        if (chatRoom.otherUserId == acceptingUserId) {
                            val user = b.messageHelper.getUserById(acceptingUserId)
                            user?.connectionStatus = "APPROVED"
                            b.messageHelper.addUser(user)
                            b.refreshMessages()
                        }
                    }
                }
            }

            else -> {
                val chatMessage = value as ChatMessage?
                if (chatMessage != null) {
                    // Only messages of the room shown here are merged. The chat room must be set
                    // by this point, or the !! throws.
                    if (chatMessage.roomId == (b.chatViewModel as BaseChatViewModelImpl).chatRoom!!.id) {
                        val currentList = b.messages
                        val size = currentList.size
                        // The outer loop only checks that the message is already listed. A message
                        // that is not on screen is neither stored nor added.
                        for (i in 0..<size) {
                            if (currentList[i].id == chatMessage.id) {
                                b.messageHelper.addMessage(chatMessage)
                                val currentList1 = currentList
                                val size1 = currentList1.size
                                // The inner loop searches from index 0 again for the same id and
                                // patches that item in place, so the adapter keeps the same
                                // object.
                                var i2 = 0
                                while (i2 < size1) {
                                    val chatMessage2 = currentList[i2]
                                    if (chatMessage2.id == chatMessage.id) {
                                        // Keep the local reactions when taking over the updated message.
                                        val myReactions = chatMessage2.myReactions
                                        chatMessage2.updateFrom(chatMessage)
                                        chatMessage2.myReactions = myReactions
                                        // Passing the message as payload lets the adapter apply a
                                        // partial bind instead of a full rebind.
                                        b.adapter.notifyItemChanged(i2, chatMessage2)
                                        break
                                    }
                                    i2++
                                }
                                // Returns after the first match, so if an id is listed twice, only
                                // the first occurrence is updated.
                                return
                            }
                        }
                    }
                }
            }
        }
    }
}
