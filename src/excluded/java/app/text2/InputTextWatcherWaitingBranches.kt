// Not compiled: waits in src/excluded/java.
//
// Branches of app.text2.InputTextWatcher (an R8-merged text watcher) whose owners do not build:
// kind 0 is app.text2.MentionTracker's watcher (the tracker waits; the built chat box takes its
// mention watcher from TagManager), kind 1 the zip code dialog and kind 2 the feature request
// screen (both missing with their view models). Only the chat box's kind 3 is built. The text is
// kept exactly as it was, to go back into InputTextWatcher's when (kind) blocks with its owners.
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

// ---- beforeTextChanged, kind 0
            0 -> {
                val handler = target as MentionTracker
                val text = s.toString()
                if (text.isEmpty()) {
                    handler.cursor = null
                    handler.lastResult.clear()
                    handler.mentions.clear()
                }
            }

// ---- onTextChanged, kind 0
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

// ---- afterTextChanged, kinds 1 and 2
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
