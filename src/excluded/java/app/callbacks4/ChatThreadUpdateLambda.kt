package app.callbacks4

import app.chat7.ChatViewModel2
import app.util2.AppUtils
import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import kotlin.coroutines.Continuation as Continuation2
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend lambdas for ChatThreadActivity: variant 0 replaces an updated message in the list,
// any other variant handles an incoming text value.
class ChatThreadUpdateLambda(
    val activity: ChatThreadActivity,
    completion: Continuation2<*>?,
    val variant: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var input: Any? = null

    /**
     * Each call builds a fresh instance that holds its own argument in input, so separate
     * invocations never share state. Any variant other than 0 becomes 1.
     */
    override fun create(value: Any?, completion: Continuation2<*>?): Continuation2<*> {
        return when (variant) {
            0 ->
                ChatThreadUpdateLambda(activity, completion, 0).also { it.input = value }
            else ->
                ChatThreadUpdateLambda(activity, completion, 1).also { it.input = value }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            // The argument is cast to ChatMessage for variant 0 and to String otherwise. A
            // mismatched type throws ClassCastException before any work is done.
            0 -> (create(p1 as ChatMessage, p2 as Continuation2<*>?) as ChatThreadUpdateLambda).invokeSuspend(Unit)
            else -> (create(p1 as String, p2 as Continuation2<*>?) as ChatThreadUpdateLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (variant) {
            0 -> {
                val message = input as ChatMessage

                // A failed result is rethrown here, so the message list is touched only after a
                // successful resume.
                AppUtils.throwOnFailure(result)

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
                    currentMessages[foundIndex] = message
                    activity.adapter.notifyItemChanged(foundIndex)
                }

                Unit
            }
            else -> {
                val text = input as String

                AppUtils.throwOnFailure(result)

                activity.showToast(text)

                val viewModel: ChatViewModel2 = activity.chatViewModel2
                // Both composer values are cleared after the toast is shown.
                viewModel.draftAttachment.setValue(null)
                viewModel.replyTarget.setValue(null)

                Unit
            }
        }
    }
}
