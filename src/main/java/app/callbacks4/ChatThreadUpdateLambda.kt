package app.callbacks4

import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import kotlin.coroutines.Continuation

// Suspend lambdas for ChatThreadActivity: variant 0 replaces an updated message in the list,
// any other variant handles an incoming text value.
class ChatThreadUpdateLambda(
    val activity: ChatThreadActivity,
    completion: Continuation<*>?,
    val variant: Int,
) : suspend (Any?) -> Unit {

    /**
     * Each call works on its own argument, so separate invocations never share state. The
     * argument is cast to ChatMessage for variant 0 and to String otherwise; a mismatched type
     * throws ClassCastException before any work is done.
     */
    override suspend fun invoke(input: Any?) {
        when (variant) {
            0 -> {
                val message = input as ChatMessage

                val currentMessages: MutableList<ChatMessage> = activity.messages
                val totalMessages = currentMessages.size

                var foundIndex = -1
                var i = 0

                // The scan stops at the first entry with a matching id, so later entries that
                // share the id stay unchanged.
                while (i < totalMessages) {
                    val entry = currentMessages[i]
                    if (entry.id == message.id) {
                        foundIndex = i
                        break
                    }
                    i++
                }

                // A message whose id is not in the list is dropped, not appended. Only the
                // replaced row is redrawn.
                if (foundIndex != -1) {
                    // The fresh copy keeps the row's thread-root mark.
                    message.isThreadRoot = currentMessages[foundIndex].isThreadRoot
                    currentMessages[foundIndex] = message
                    activity.adapter.notifyItemChanged(foundIndex)
                }

            }
            else -> {
                val text = input as String

                activity.showToast(text)

                val viewModel = activity.chatRoomViewModel
                // Both send-failure values are cleared after the toast is shown.
                viewModel.olderMessages.value = null
                viewModel.newerMessages.value = null

            }
        }
    }
}
