package app.chat8

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.room.q0_2
import com.bralador.bralador.R
import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import app.common.ToggleFlag
import org.joda.time.DateTime
import org.joda.time.Days
import preferences.GeneralPreferences

/**
 * kind 0 forwards an action click; any other kind sends the typed text.
 */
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
                val query = (chatBoxFragment.binding.secondary as EditText).text.toString()
                // Trim leading and trailing whitespace
                var first = 0
                var last = query.length - 1
                var found = false
                while (first <= last) {
                    // Characters at or below ' ' count as whitespace. For example, "  hi \n"
                    // becomes "hi", and all-blank input leaves first > last and an empty result.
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
                // Blank messages are never sent.
                if (output.length != 0) {
                    val chatMessage = ChatMessage()
                    val v = chatBoxFragment.draftText
                    val kv =
                        chatBoxFragment.arguments?.getBoolean("ASK_MENTOR_QUESTION")
                    // The arguments are read before being cleared below, so the mentor-question
                    // flag and the context apply to this message only.
                    val result =
                        q0_2.m(chatMessage, output, v, kv, chatBoxFragment.arguments?.getString("MESSAGE_CONTEXT"))
                    val bundle =
                        chatBoxFragment.arguments?.getBoolean("ASK_MENTOR_QUESTION")
                    if (bundle == true) {
                        (chatBoxFragment.arguments)?.putParcelable(
                            "PRE_POPULATED_CHAT_DATA",
                            null
                        )
                        (chatBoxFragment.binding.secondary as EditText).setHint(R.string.chat_box_hint)
                    }
                    if (chatBoxFragment.arguments?.getString("MESSAGE_CONTEXT") != null) {
                        (chatBoxFragment.arguments)?.putString("MESSAGE_CONTEXT", null)
                    }
                    chatBoxFragment.interactionInterface.sendMessage(result)
                    if (chatBoxFragment.autoFocus) {
                        (chatBoxFragment.binding.secondary as EditText).setText("")
                    }
                    val xy = chatBoxFragment.requireContext()
                    val inputService = (chatBoxFragment.stateHolder.value as GeneralPreferences)
                    // POST_NOTIFICATIONS is a runtime permission only from API 33, so below that
                    // it is treated as granted.
                    val bl = if (Build.VERSION.SDK_INT < 33) {
                        true
                    } else {
                        xy.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
                    }
                    if (!bl) {
                        val gson = inputService
                            .getPreferences("preferences_general_data")
                            .getLong("_period_for_re_ask_notification_permission", 0L)
                        // A stored 0 means no previous ask, so the prompt is allowed.
                        val value = if (gson == 0L) {
                            null
                        } else {
                            DateTime(gson)
                        }
                        // Ask again at most once every 14 days
                        if ((value == null) ||
                            (Days.daysBetween(value, DateTime())
                                .days >= 14)
                        ) {
                            // daysBetween counts whole days, so 13 days and 23 hours still blocks.
                            // The keyboard is hidden and the flag cleared only when the fragment
                            // has a view. `s9.t_2` then runs 200 ms later.
                            val toggleFlag = chatBoxFragment.secondLazy.value as ToggleFlag
                            (chatBoxFragment.view)?.let {
                                val activity = it.context
                                val imm =
                                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(it.windowToken, 0)
                                toggleFlag.enabled = false
                            }
                            (chatBoxFragment.binding.secondary as EditText)
                                .postDelayed(s9.t_2(chatBoxFragment, 14), 200L)
                        }
                    }
                }
            }
        }
        return Unit
    }

}
