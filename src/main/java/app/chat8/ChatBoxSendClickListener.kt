/*
 * Handles clicks in the chat box: kind 0 only forwards an action click, while any other kind sends
 * the trimmed text. A send builds the message from the text, reply id and the fragment's
 * mentor-question and context arguments, hands it to the interaction interface, then clears those
 * one-shot arguments. Afterwards, when notification permission is missing, it hides the keyboard
 * and asks for it after a delay, at most once per 14 days.
 */
package app.chat8

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.bralador.bralador.R
import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import app.common.ToggleFlag
import org.joda.time.DateTime
import org.joda.time.Days
import preferences.GeneralPreferences

class ChatBoxSendClickListener(
    val fragment: ChatBoxFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val chatBoxFragment = fragment
        when (kind) {
            0 -> {
                chatBoxFragment.interactionInterface.onActionClicked(true)
                return
            }

            else -> {
                // binding!! throws if binding is null when the click arrives.
                val query = chatBoxFragment.binding!!.etChatBox.text.toString()
                // Trim leading and trailing whitespace
                var first = 0
                var last = query.length - 1
                var found = false
                while (first <= last) {
                    // Any char at or below ' ' counts as blank, as in java.lang.String.trim; for "
                    // hi " first stops at 2 and last at 3, giving "hi".
                    val match = query[if (!found) first else last].compareTo(' ') <= 0
                    if (!found) {
                        if (!match) {
                            found = true
                        } else {
                            first++
                        }
                    } else {
                        if (!match) break
                        last--
                    }
                }
                val output = query.subSequence(first, last + 1).toString()
                // Empty or all-blank input leaves first past last, so output is empty and nothing
                // is sent.
                if (output.length != 0) {
                    val chatMessage = ChatMessage()
                    val replyTo = chatBoxFragment.replyToMessageId
                    // Null only when the fragment has no arguments; a missing key reads as false.
                    val askMentorQuestion =
                        chatBoxFragment.arguments?.getBoolean("ASK_MENTOR_QUESTION")
                    // Built before the arguments are cleared below, so this message still carries
                    // the mentor flag and context.
                    val result =
                        buildMessageToPost(chatMessage, output, replyTo, askMentorQuestion, chatBoxFragment.arguments?.getString("MESSAGE_CONTEXT"))
                    val askedMentorQuestion =
                        chatBoxFragment.arguments?.getBoolean("ASK_MENTOR_QUESTION")
                    // The mentor-question mode lasts one send: the flag and pre-populated data are
                    // cleared and the normal hint restored.
                    if (askedMentorQuestion == true) {
                        (chatBoxFragment.arguments)?.putBoolean("ASK_MENTOR_QUESTION", false)
                        (chatBoxFragment.arguments)?.putParcelable(
                            "PRE_POPULATED_CHAT_DATA",
                            null
                        )
                        chatBoxFragment.binding!!.etChatBox.setHint(R.string.chat_box_hint)
                    }
                    // The context applies to one message only, so it is removed once sent.
                    if (chatBoxFragment.arguments?.getString("MESSAGE_CONTEXT") != null) {
                        (chatBoxFragment.arguments)?.putString("MESSAGE_CONTEXT", null)
                    }
                    chatBoxFragment.interactionInterface.sendChatMessage(result, false)
                    // With autoFocus false the sent text stays in the field.
                    if (chatBoxFragment.autoFocus) {
                        chatBoxFragment.binding!!.etChatBox.setText("")
                    }
                    val context = chatBoxFragment.requireContext()
                    // Throws ClassCastException if the holder's value is not GeneralPreferences.
                    val generalPreferences = (chatBoxFragment.stateHolder.value as GeneralPreferences)
                    // Before API 33 there is no runtime notification permission, so posting counts
                    // as allowed.
                    val notificationsAllowed = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        true
                    } else {
                        context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
                    }
                    if (!notificationsAllowed) {
                        val lastAskMillis = generalPreferences
                            .getPreferences("preferences_general_data")
                            .getLong("_period_for_re_ask_notification_permission", 0L)
                        // A stored 0 means the permission was never asked, which always allows
                        // asking.
                        val lastAsk = if (lastAskMillis == 0L) {
                            null
                        } else {
                            DateTime(lastAskMillis)
                        }
                        // Ask again at most once every 14 days
                        if ((lastAsk == null) ||
                            (Days.daysBetween(lastAsk, DateTime())
                                .days >= 14)
                        ) {
                            // daysBetween counts whole days, so 13 days and 23 hours still blocks.
                            // The keyboard is hidden and the flag cleared only when the fragment
                            // has a view. The permission request then runs 200 ms later.
                            val toggleFlag = chatBoxFragment.flagHolder.value as ToggleFlag
                            (chatBoxFragment.view)?.let {
                                val activity = it.context
                                val imm =
                                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(it.windowToken, 0)
                                toggleFlag.enabled = false
                            }
                            chatBoxFragment.binding!!.etChatBox
                                .postDelayed({
                                    // The ask time is stored first, so the 14-day wait counts even
                                    // when the request is dismissed without an answer.
                                    generalPreferences.getPreferences("preferences_general_data").edit()
                                        .putLong("_period_for_re_ask_notification_permission", DateTime().millis)
                                        .apply()
                                    // The fragment can detach during the 200 ms delay, and
                                    // requestPermissions on a detached fragment throws, hence the
                                    // check.
                                    if (chatBoxFragment.isAdded) {
                                        chatBoxFragment.requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), NOTIFICATION_PERMISSION_REQUEST)
                                    }
                                }, 200L)
                        }
                    }
                }
            }
        }
        return Unit
    }

}

/** Request code of the notification permission asked after a send. */
const val NOTIFICATION_PERMISSION_REQUEST = 2089

/**
 * Turns the typed text into the message the chat box hands to its host: [text] becomes the
 * message, [replyTo] the id of the message it answers (null for none), and the mentor-question
 * flag and [context] travel as posting extras.
 */
fun buildMessageToPost(
    chatMessage: ChatMessage,
    text: String,
    replyTo: String?,
    askQuestion: Boolean?,
    context: String?,
): ChatMessageWithExtrasToPost {
    // Mutates the caller's ChatMessage in place; askQuestion and context may be null and are
    // passed to the builder as given.
    chatMessage.message = text
    chatMessage.replyTo = replyTo
    return ChatMessageWithExtrasToPost.Builder(chatMessage, context, askQuestion).build()
}
