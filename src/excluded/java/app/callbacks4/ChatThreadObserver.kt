package app.callbacks4

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bralador.bralador.R
import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.activities.JoinCommunityActivity
import com.bralador.bralador.activities.MainNavIntentBuilder
import com.bralador.bralador.fragments.chat.chatroom.SessionStatusFragment
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import app.chat7.ChatRoomWorkerViewModel
import app.chat7.SessionStateVisible
import app.chat7.SessionUpdate
import app.chat7.ViewEvent
import app.chat3.MessageAcceptedData
import chat.destinations.ChatDestination
import chat.destinations.ChatUpdateEvent
import chat.destinations.GroupChat
import app.destinations.JoinCommunity
import chat.destinations.NavigateEvent
import chat.destinations.PersonalChat
import chat.destinations.ThreadChat
import chat.destinations.WebPage
import app.intents.IntentHelper
import app.parcelable.ChatType
import app.threading2.ChatSender
import app.support.AppUtils
import kotlinx.coroutines.launch

// Each mode observes a different stream of the chat thread screen.
class ChatThreadObserver(
    val activity: ChatThreadActivity,
    val mode: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val b = activity
        when (mode) {
            0 -> {
                val event = value as ViewEvent
                // The same tag is passed when the status fragment is placed, so a
                // SessionStateVisible that arrives while one exists does nothing.
                val fragment = b.supportFragmentManager.findFragmentByTag("EndLiveSessionFragment")
                if (event is SessionStateVisible) {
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
                        fragment1.arguments = bundle
                        val transaction = androidx.fragment.app.a_2(b.supportFragmentManager)
                        transaction.e(R.id.endLiveSessionPlaceholder, fragment1, "EndLiveSessionFragment")
                        transaction.h()
                    }
                } else if (event is SessionUpdate) {
                    if (fragment != null) {
                        // This cast relies on this observer placing only a SessionStatusFragment
                        // under the tag.
                        val fragment1 = fragment as SessionStatusFragment
                        val sessionGroup = event.sessionGroup
                        val viewModel = fragment1.viewModel
                        // Only refresh when the update concerns the session already shown.
                        if (viewModel.sessionGroup.id == sessionGroup.id) {
                            viewModel.sessionGroup = sessionGroup
                            viewModel.refresh()
                        }
                    }
                } else if (fragment != null) {
                    // Any other ViewEvent acts only when the status fragment is present.
                    val transaction = androidx.fragment.app.a_2(b.supportFragmentManager)
                    transaction.m(fragment)
                    transaction.h()
                }
            }

            1 -> {
                val destination = value as ChatDestination
                if (destination is NavigateEvent) {
                    b.startActivity(
                        MainNavIntentBuilder.createIntent(
                            b,
                            destination.target,
                        ),
                    )
                } else if (destination is GroupChat) {
                    // Opening a group chat is launched in lifecycleScope, and this call returns
                    // without waiting for it.
                    b.lifecycleScope.launch { b.openGroupChat(destination) }
                } else if (destination is PersonalChat) {
                    b.startActivity(AppUtils.createPersonalChatIntent(b, destination.chatRoomId, destination.prePopulatedData))
                } else if (destination is JoinCommunity) {
                    b.startActivity(Intent(b, JoinCommunityActivity::class.java))
                } else {
                    // ThreadChat returns early. WebPage and ChatUpdateEvent are checked after it,
                    // and any other destination is ignored.
                    if (destination is ThreadChat) {
                        val chatSender = b.getChatSender()
                        ChatSender.send(
                            chatSender,
                            destination.chatThread,
                            destination.messageId,
                            destination.messageDate,
                            b,
                            destination.prePopulatedData,
                        )
                        return
                    }
                    if (destination is WebPage) {
                        IntentHelper.openUrl(b, destination.url)
                    } else if (destination is ChatUpdateEvent) {
                        b.configManager.navigate2(destination.route, b.lifecycleScope, b)
                    }
                }
            }

            2 -> {
                // Null data is ignored. The status changes only in a personal chat whose other
                // user is the accepting user.
                val data = value as MessageAcceptedData?
                if (data != null) {
                    val acceptingUserId = data.acceptingUserId
                    val chatRoom = (b.getChatViewModel() as ChatRoomWorkerViewModel).chatRoom
                    // A null room gives a null type, which skips the update. A type string that
                    // matches no ChatType constant makes valueOf throw IllegalArgumentException.
                    val chatType: ChatType? = chatRoom?.let { ChatType.valueOf(it.type) }
                    if (chatType == ChatType.PERSONAL) {
                        val chatRoom = (b.getChatViewModel() as ChatRoomWorkerViewModel).chatRoom
                        if (chatRoom?.otherUserId == acceptingUserId) {
                            // If the user is not in the cache, setConnectionStatus is skipped, but
                            // updateUser and refreshList still run.
                            val user = b.getCache().getUser(acceptingUserId)
                            user?.setConnectionStatus("APPROVED")
                            b.getCache().updateUser(user)
                            b.refreshList()
                        }
                    }
                }
            }

            else -> {
                val chatMessage = value as ChatMessage?
                if (chatMessage != null) {
                    // A room must already be loaded, because the !! throws when chatRoom is null.
                    if (chatMessage.roomId == (b.getChatViewModel() as ChatRoomWorkerViewModel).chatRoom!!.id) {
                        val currentList = b.messages
                        val size = currentList.size
                        // Updates for other rooms, and for messages not in the current list, are
                        // dropped.
                        for (i in 0..<size) {
                            // Only the first matching id is handled. The cache is updated once,
                            // the inner loop finds the same index again, and the method then
                            // returns.
                            if (currentList[i].id == chatMessage.id) {
                                b.getCache().updateMessage(chatMessage)
                                val currentList1 = currentList
                                val size1 = currentList1.size
                                var i2 = 0
                                while (i2 < size1) {
                                    val chatMessage2 = currentList[i2]
                                    if (chatMessage2.id == chatMessage.id) {
                                        // Keep the local reactions when taking over the updated message.
                                        val myReactions = chatMessage2.myReactions
                                        chatMessage2.updateFrom(chatMessage)
                                        chatMessage2.myReactions = myReactions
                                        // Passing the message as a payload lets the adapter rebind
                                        // this row partially.
                                        b.getAdapter().notifyItemChanged(i2, chatMessage2)
                                        break
                                    }
                                    i2++
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
    }
}
