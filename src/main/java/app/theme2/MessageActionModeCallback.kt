package app.theme2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.chat.models.ChatMessage

/**
 * The action mode of a long-clicked chat message: it holds the message and its adapter position
 * (-1 for none), copies the message text, and unpins the message when the mode ends.
 */
class MessageActionModeCallback(private val activity: BaseChatActivity) : ActionMode.Callback {

    var actionMode: ActionMode? = null
    var message: ChatMessage? = null
    var position: Int = -1

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.menu_message_action_long_click, menu)
        actionMode = mode
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // The user's own messages are never reported.
        if (activity.chatManager.isSentMessage(message)) menu.removeItem(R.id.report)
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        if (item.itemId == R.id.copy) {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            message?.message?.let { clipboard.setPrimaryClip(ClipData.newPlainText("message", it)) }
        }
        mode.finish()
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        actionMode = null
        activity.actionMode = null
        val selected = message
        message = null
        // The list may have shrunk since the selection was made.
        if (selected != null && position > -1 && position < activity.messages.size) {
            selected.isPinned = false
            activity.adapter.notifyItemChanged(position)
        }
        position = -1
    }
}
