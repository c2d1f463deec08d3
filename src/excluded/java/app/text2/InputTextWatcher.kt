package app.text2

import android.text.Editable
import android.widget.TextView
import app.callbacks4.NoopAction
import app.callbacks4.NoopSignal
import app.mention.MentionEvent
import app.watchers.SimpleTextWatcher
import app.zipcode.ui.SurveyStates
import app.zipcode.ui.SurveyViewModelImpl
import com.bralador.bralador.activities.FeatureRequestActivity
import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment
import com.bralador.bralador.ui.zipcode.ZipCodeDialogFragment

// kind picks the owner of target: 0 mention tracking, 1 zip code dialog,
// 2 feature request screen, 3 chat box
class InputTextWatcher(
    val target: Any,
    val kind: Int
) : SimpleTextWatcher() {

    /**
     * For kind 0, s is the text before the edit. When an edit starts from an empty field, the
     * cursor, last result and known mentions are reset.
     */
    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
        // Only kind 0 reacts before a change.
        when (kind) {
            0 -> {
                val handler = target as MentionTracker
                val text = s.toString()
                if (text.isEmpty()) {
                    handler.cursor = null
                    handler.lastResult.clear()
                    handler.mentions.clear()
                }
            }
            else -> {}
        }
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        when (kind) {
            0 -> {
                val handler = target as MentionTracker
                val text = s.toString()
                // Extraction runs only when a mention begins the text or follows a space, so "a@b"
                // never triggers it. Any other text posts query(null).
                if (text.startsWith("@") || text.contains(" @")) {
                    val result = handler.mentionExtractor.extractMentions(text)
                    handler.lastResult = result
                    // Queries only the first mention not already known and stops there. If every
                    // mention is known, nothing is posted.
                    for (mention in result) {
                        if (!handler.mentions.contains(mention)) {
                            handler.cursor = mention
                            handler.post(MentionEvent::class.java) {
                                query(mention)
                            }
                            break
                        }
                    }
                } else {
                    handler.post(MentionEvent::class.java) {
                        query(null)
                    }
                }
            }
            3 -> {
                val handler = target as ChatBoxFragment
                // drops leading and trailing characters up to and including spaces
                val text = s.toString().trim { it <= ' ' }
                // Whitespace-only input counts as empty, which disables and deactivates primary.
                val emptyEditText = text.isEmpty()
                (handler.binding.primary as TextView).isActivated =
                    !emptyEditText
                (handler.binding.primary as TextView).isEnabled = !emptyEditText

            }
            else -> {}
        }
    }

    override fun afterTextChanged(s: Editable) {
        when (kind) {
            1 -> {
                val handler = target as ZipCodeDialogFragment
                val viewModel = handler.viewModel.value as SurveyViewModelImpl
                val text = s.toString()
                val length = text.length
                val liveData = viewModel.stateLiveData
                // Fewer than 5 characters posts LOADING, and 5 or more posts FAILED. For example,
                // "1234" gives LOADING and "12345" gives FAILED.
                if (length < 5) {
                    liveData.i(SurveyStates.LOADING)
                } else {
                    liveData.i(SurveyStates.FAILED)
                }
            }
            2 -> {
                val handler = target as FeatureRequestActivity
                val viewState = handler.viewModel
                val text = s.toString()
                val liveData = viewState.stateLiveData
                // Blank or whitespace-only text posts NoopAction. Any other text posts NoopSignal.
                if (!text.isBlank()) {
                    liveData.k(NoopSignal)
                } else {
                    liveData.k(NoopAction)
                }
            }
            else -> {}
        }
    }
}
