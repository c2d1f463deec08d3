/*
 * Scrolls the chat list to a message and then pins that message, using two runnables of this
 * class. The two public constructors take the same three arguments and differ only in order:
 * activity first gives mode 1, and message first gives mode 0. Mode 1 scrolls and then posts a
 * mode 0 instance to the list, so the pin and the redraw run only after the scroll request.
 */
package app.callbacks4

import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.managers.server.chat.models.ChatMessage

// Mode 1 scrolls the list to the message, then posts mode 0 to mark it.
class ChatScrollRunnable private constructor(
    val activity: ChatThreadActivity,
    val position: Int,
    val message: ChatMessage,
    val mode: Int,
) : Runnable {
    constructor(
        activity: ChatThreadActivity,
        position: Int,
        message: ChatMessage,
    ) : this(activity, position, message, 1)

    constructor(
        message: ChatMessage,
        activity: ChatThreadActivity,
        position: Int,
    ) : this(activity, position, message, 0)

    override fun run() {
        when (mode) {
            1 -> {
                activity.binding.list.scrollToPosition(position)
                activity.binding.list.post(ChatScrollRunnable(message, activity, position))
            }

            else -> {
                message.isPinned = true
                // Only the row at position is redrawn, so position must still be the message's
                // index when this runs.
                activity.adapter.notifyItemChanged(position)
            }
        }
    }
}
