/*
 * Contextual action bar for a long-pressed private chat message, offering copy, delete and report.
 * onCreateActionMode inflates the menu and sets the visibility of delete and report from the
 * message's sender, a config flag and the current user's rights. onPrepareActionMode then removes
 * report for the user's own text messages and removes copy for messages that are not text. A click
 * copies the text, asks for confirmation before calling deleteMessageListener, or opens
 * ReportMessageDialog, and in each case the mode is closed. When the mode closes, the message and
 * its list position are handed back through onActionModeDestroy.
 */
package com.bralador.bralador.base.v2

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import com.bralador.bralador.R
import com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.server.chat.ChatManager
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.ui.views.ReportMessageDialog
import com.bralador.bralador.utils.showTwoButtonsAlert
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * position is not used for any menu logic; it is only passed back in onDestroyActionMode.
 */
class PrivateMessageActionModeCallback(
    private val userManager: UserManager,
    private val chatManager: ChatManager,
    private val activity: Activity,
    private val chatMessage: ChatMessageUI,
    private val reportedMessageListener: ReportMessageDialog.ReportedMessageTypeListener,
    private val deleteMessageListener: () -> Unit,
    private val onActionModeDestroy: (chatMessage: ChatMessageUI, position: Int) -> Unit,
    private val position: Int,
    private val configRepo: ConfigRepo
) : ActionMode.Callback {


    /* MENU */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.menu_personal_message_action_long_click, menu)
        val report = menu.findItem(R.id.report)
        val delete = menu.findItem(R.id.delete)


        val currentUser = userManager.getCurrentUser()

        // Delete starts hidden and is shown if either rule below allows it. Example: a sent text
        // message, with the config flag off and a user without delete rights, keeps delete hidden
        // and report visible, and report is then removed in onPrepareActionMode because the
        // message is the user's own.
        delete.isVisible = false

        (chatMessage as? ChatMessageUI.TextMessage)?.let {
            if (chatManager.isSentMessage(it.message)) {
                if (configRepo.canDeleteOwnPrivateMessages()) {
                    delete.isVisible = true
                }
            }
        }

        if (currentUser.canDeleteMessage()) {
            delete.isVisible = true
        }


        // Report and the user's delete right exclude each other, so users who can delete any
        // message never see report.
        report.isVisible = !currentUser.canDeleteMessage()
        return true
    }

    // Called each time the action mode is shown. Always called after onCreateActionMode, but
    // may be called multiple times if the mode is invalidated.
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Only TextMessage has text to copy, so copy is removed for every other message type.
        val textMessage = chatMessage as? ChatMessageUI.TextMessage
        textMessage?.let {
            if (chatManager.isSentMessage(it.message))
                menu.removeItem(R.id.report)
        } ?: kotlin.run {
            menu.removeItem(R.id.copy)
        }
        return true
    }


    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.copy -> {
                val clipboard: ClipboardManager =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Checks the type again before copying; if the message is not text, the mode
                // closes and false is returned.
                val textMessage = chatMessage as? ChatMessageUI.TextMessage ?: run {
                    mode.finish()
                    return false
                }
                clipboard.setPrimaryClip(textMessage.message.toClipData())
                mode.finish() // Action picked, so close the CAB
                return true
            }
            R.id.delete -> {
                // The message is deleted only when the user taps yes. The mode finishes at once
                // and does not wait for the answer.
                showTwoButtonsAlert(activity, "",
                    activity.getString(R.string.are_you_sure),
                    activity.getString(R.string.yes),
                    { deleteMessageListener() },
                    activity.getString(R.string.no),
                    {})
                mode.finish() // Action picked, so close the CAB
                return true
            }
            R.id.report -> {
                val dialog = ReportMessageDialog(activity)
                // The listener is set before show, so whatever type the user picks in the dialog
                // reaches the caller.
                dialog.reportedMessageTypeListener = reportedMessageListener
                dialog.show()
                mode.finish()
                return true
            }
            else -> {
                // Unknown item ids still close the mode, but they return false to show the click
                // was not handled.
                mode.finish() // Action picked, so close the CAB
                return false
            }
        }
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // Runs every time the mode closes, including after any action above, so the caller can
        // update the row at position.
        onActionModeDestroy(chatMessage, position)
    }

    companion object {
        fun getCreationParameters(
            activity: Activity,
            position: Int,
            chatMessage: ChatMessageUI,
            deleteMessageListener: () -> Unit,
            reportedMessageListener: ReportMessageDialog.ReportedMessageTypeListener,
            onActionModeDestroy: (chatMessage: ChatMessageUI, position: Int) -> Unit,
        ) : ParametersHolder {
            // parametersOf is positional, so this order must match how the Koin definition reads
            // the values. Position and message travel together as one Pair.
            return parametersOf(
                activity,
                Pair(position, chatMessage),
                deleteMessageListener,
                reportedMessageListener,
                onActionModeDestroy,
            )
        }
    }
}
