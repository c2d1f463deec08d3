/*
 * Hands one of several chat thread screen events to the activity, with the constructor's mode
 * choosing the branch: a new message, open or close navigation, a menu refresh, message selection,
 * a text to show, a pending-approval sheet, or one of two root-message checks. Each branch casts
 * the input to the type its mode expects, so a value of the wrong type fails at that cast. Action
 * modes return Unit. Mode 6 and every higher mode return a Boolean from comparing the message id
 * with the thread's root message id.
 */
package app.callbacks4

import android.os.Bundle
import app.actions.DialogAction
import app.chat7.NavigationEvents
import app.dialogs.MessageActionsDialog
import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment
import com.bralador.bralador.fragments.chat.chatroom.group.GroupChatJoinFragment
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.PendingAlert
import com.bralador.bralador.ui.aggregated_architecture.upload_media.PendingApprovalBottomSheetFragment
import kotlin.jvm.functions.Function1

// Each mode is a separate callback of the chat thread screen.
class ChatThreadCallback(
    val activity: ChatThreadActivity,
    val mode: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        val b = activity
        return when (mode) {
            0 -> {
                val message = input as ChatMessage
                b.handleNewMessage(message, message.roomId)
                Unit
            }

            1 -> {
                val y = input as NavigationEvents
                if (y == NavigationEvents.OpenEvent) {
                    b.showFragment(ChatBoxFragment::class.java)
                } else {
                    if (y != NavigationEvents.CloseEvent) {
                        // Only OpenEvent and CloseEvent are handled, and any other
                        // NavigationEvents value ends in this exception instead of being ignored.
                        throw NoWhenBranchMatchedException()
                    }
                    b.showFragment(GroupChatJoinFragment::class.java)
                }
                Unit
            }

            2 -> {
                b.invalidateOptionsMenu()
                Unit
            }

            3 -> {
                val message = input as ChatMessage
                // The message-actions dialog is dismissed first, and only then is the message
                // selected with true as the second argument.
                b.dismissDialog(MessageActionsDialog::class.java, DialogAction(27))
                b.selectMessage(message, true)
                Unit
            }

            4 -> {
                val text = input as String
                b.showMessage(text)
                Unit
            }

            5 -> {
                val pendingAlert = input as PendingAlert
                val fragment = PendingApprovalBottomSheetFragment()
                // With isCancelable false, back and outside taps do not close the sheet. Title,
                // body and call-to-action reach the fragment only through these three Bundle keys.
                fragment.isCancelable = false
                val args = Bundle()
                args.putString("arg_title", pendingAlert.title)
                args.putString("arg_body", pendingAlert.body)
                args.putString("arg_cta", pendingAlert.cta)
                fragment.arguments = args
                fragment.show(b.supportFragmentManager, "PendingApprovalBottomSheetFragment")
                Unit
            }

            6 -> {
                val message = input as ChatMessage
                val messageId = message.id
                val rootMessageId = b.getChatViewModel2().chatThread.rootMessageId
                // Gives true only when the message is the thread's root and the list is at the
                // bottom. Any mode from 7 upward falls to else, which drops the bottom condition.
                messageId == rootMessageId && b.isAtBottom
            }

            else -> {
                val message2 = input as ChatMessage
                val messageId2 = message2.id
                val rootMessageId2 = b.getChatViewModel2().chatThread.rootMessageId
                messageId2 == rootMessageId2
            }
        }
    }
}
