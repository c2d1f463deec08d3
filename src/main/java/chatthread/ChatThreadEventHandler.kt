package chatthread

import androidx.lifecycle.coroutineScope
import app.callbacks4.ChatScrollRunnable
import app.callbacks4.ChatThreadErrorHandler
import chat.callbacks.ChatMessageListener
import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment
import com.bralador.bralador.fragments.chat.chatroom.group.GroupChatJoinFragment
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.viewModels.BaseChatViewModelImpl
import kotlinx.coroutines.launch

/**
 * What the thread screen does with each value its view models post; [kind] names the stream:
 * 0 root message requested, 1 replies loaded, 2 own reply sent, 3 info text, 4 error text,
 * 5 join required.
 */
class ChatThreadEventHandler(
    val activity: ChatThreadActivity,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val activity = activity
        when (kind) {
            0 -> {
                // A failure to load the root leaves nothing to show, so the screen closes.
                activity.lifecycle.coroutineScope.launch(ChatThreadErrorHandler(activity, 1)) {
                    activity.fetchRootMessage(value as String?)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val replies = value as List<ChatMessage>? ?: return
                activity.requestingMessages = false
                // An empty page means the thread has nothing more on that side.
                activity.canLoadMore = replies.isNotEmpty()
                // Only the first page places the list; later pages keep the user's position.
                val firstPage = activity.messages.none { !it.isThreadRoot }
                val known = activity.messages.map { it.id }.toHashSet()
                activity.messages.addAll(replies.filter { it.id !in known })
                // The root stays on top; replies follow in time order (server dates sort as text).
                activity.messages.sortWith(compareBy<ChatMessage>({ !it.isThreadRoot }, { it.createdAt ?: "" }))
                activity.refreshMessages()
                if (!firstPage || activity.messages.isEmpty()) return
                // A thread opened at one reply scrolls to it and marks it; otherwise to the end.
                val openedId = (activity.chatViewModel as BaseChatViewModelImpl).chatMessageId
                val opened = activity.messages.indexOfFirst { it.id == openedId }
                if (openedId != null && opened >= 0) {
                    activity.recyclerView.post(ChatScrollRunnable(activity, opened, activity.messages[opened]))
                } else if (activity.shouldScrollToEnd) {
                    activity.recyclerView.scrollToPosition(activity.messages.size - 1)
                }
            }
            2 -> {
                // The user's own reply is added and the list scrolls to it; the chat and reply
                // boxes (on the fragments' bus) drop the message it answered, as in the room.
                val message = value as ChatMessage? ?: return
                events.EventBus.getInstance().post(ChatMessageListener::class.java) { (it as ChatMessageListener).onChatClosed() }
                activity.addMessage(message, true)
            }
            3 -> {
                val text = value as String? ?: return
                activity.showToast(text)
            }
            4 -> {
                activity.requestingMessages = false
                val text = value as String? ?: return
                activity.showToast(text)
            }
            else -> {
                // Someone who must join first gets the join prompt in place of the chat box.
                val mustJoin = value as Boolean? ?: return
                activity.showFragment(if (mustJoin) GroupChatJoinFragment::class.java else ChatBoxFragment::class.java)
            }
        }
    }
}
