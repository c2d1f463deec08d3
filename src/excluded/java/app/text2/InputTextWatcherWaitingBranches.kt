// Not compiled: waits in src/excluded/java.
//
// Branches of app.text2.InputTextWatcher (an R8-merged text watcher) whose owners do not build:
// kind 1 the zip code dialog and kind 2 the feature request screen of another version (the built
// screens are the readable ZipCodeDialogFragment on ZipCodeViewModelImpl and FeatureRequestActivity
// on FeatureRequestViewModelImpl, which watch their text themselves; these branches read
// SurveyViewModelImpl's and a view state's stateLiveData, which neither has). Kind 0 (MentionTracker)
// and the chat box's kind 3 are built. The text is kept exactly as it was, to go back into
// InputTextWatcher's when (kind) blocks with its owners.
package app.text2

import android.text.Editable
import android.widget.TextView
import app.callbacks4.NoopAction
import app.callbacks4.NoopSignal
import app.watchers.SimpleTextWatcher
import app.zipcode.ui.SurveyStates
import app.zipcode.ui.SurveyViewModelImpl
import com.bralador.bralador.activities.FeatureRequestActivity
import com.bralador.bralador.ui.zipcode.ZipCodeDialogFragment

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
