/*
 * Routes TextWatcher callbacks to the owner selected by kind. For kind 0, a MentionTracker is
 * reset when an edit begins on empty text; on each change it receives the first mention it does
 * not yet know, or a null query when no mention marker is present. For kind 3, the chat box's send
 * button follows the trimmed text. Other kinds, and afterTextChanged for every kind, do nothing.
 */
package app.text2

import android.text.Editable
import android.widget.TextView
import app.mention.MentionEvent
import com.bralador.bralador.core.utils.impls.TextWatcherImpl as SimpleTextWatcher
import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment

// kind picks the owner of target: 0 mention tracking, 1 zip code dialog,
// 2 feature request screen, 3 chat box
class InputTextWatcher(
    val target: Any,
    val kind: Int
) : SimpleTextWatcher() {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        when (kind) {
            0 -> {
                val handler = target as MentionTracker
                val text = s.toString()
                // s is the text before the edit, so an edit that starts on an empty field clears
                // the cursor, the last extraction and the known mentions.
                if (text.isEmpty()) {
                    handler.cursor = null
                    (handler.lastResult as MutableList<*>).clear()
                    handler.mentions.clear()
                }
            }
            else -> {}
        }
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        when (kind) {
            0 -> {
                val handler = target as MentionTracker
                val text = s.toString()
                // Example: "hi @bo" contains " @" and is scanned, while "mail@x" passes neither
                // test and sends a null query.
                if (text.startsWith("@") || text.contains(" @")) {
                    val result = MentionExtractor.extractMentions(text)
                    handler.lastResult = result
                    // Only the first mention missing from handler.mentions becomes the cursor and
                    // is queried. If every mention is already known, nothing is posted and cursor
                    // keeps its value.
                    for (mention in result) {
                        if (!handler.mentions.contains(mention)) {
                            handler.cursor = mention as String
                            handler.post(MentionEvent::class.java) {
                                (it as MentionEvent).query(mention)
                            }
                            break
                        }
                    }
                } else {
                    // This branch also runs for empty text, so clearing the field sends a null
                    // query.
                    handler.post(MentionEvent::class.java) {
                        (it as MentionEvent).query(null)
                    }
                }
            }
            3 -> {
                val handler = target as ChatBoxFragment
                // drops leading and trailing characters up to and including spaces
                val text = s.toString().trim { it <= ' ' }
                // Whitespace-only input counts as empty, which disables and deactivates the send button.
                val emptyEditText = text.isEmpty()
                // For "  hi " the trimmed text is "hi", so the button is both activated and
                // enabled; binding must be non-null here or !! throws.
                handler.binding!!.btnSend.isActivated =
                    !emptyEditText
                handler.binding!!.btnSend.isEnabled = !emptyEditText

            }
            else -> {}
        }
    }

    override fun afterTextChanged(s: Editable) {
        when (kind) {
            // Kinds 1 and 2 wait in InputTextWatcherWaitingBranches.kt (src/excluded/java).
            else -> {}
        }
    }
}
