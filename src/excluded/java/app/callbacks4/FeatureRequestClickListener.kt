/*
 * Handles the two buttons of FeatureRequestActivity, picked by type. Type 0 logs a dismiss event
 * and finishes the activity. Any other type logs a send event, reads the feedback text, sets
 * feedbackState to LoadingState and launches SuspendTaskRunner with that text in the view model's
 * scope. Both events are logged only when the view model's source is not blank.
 */
package app.callbacks4

import android.view.View
import app.analytics.events.ButtonSendFeedbackClicked
import app.analytics.events.DismissFeedbackClicked
import app.chat6.ErrorHandlerDispatcher
import app.chat7.SuspendTaskRunner
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.activities.FeatureRequestActivity
import kotlinx.coroutines.launch

class FeatureRequestClickListener(private val activity: FeatureRequestActivity, private val type: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val viewModel = activity.vm
                if (!viewModel.source.isBlank()) {
                    viewModel.analyticsManager.logEvent(DismissFeedbackClicked(viewModel.source))
                }
                activity.finish()
            }
            else -> {
                val viewModel = activity.vm
                // The text is copied to a String at click time, so edits made after the click do
                // not reach the launched task.
                val input = activity.binding.feedbackInput.text.toString()
                if (!viewModel.source.isBlank()) {
                    viewModel.analyticsManager.logEvent(ButtonSendFeedbackClicked(viewModel.source))
                }
                // Loading is set synchronously, before the coroutine starts, so the state changes
                // even if the task fails at once.
                viewModel.feedbackState.value = LoadingState
                viewModel.viewModelScope.launch(
                    ErrorHandlerDispatcher(viewModel),
                    block = SuspendTaskRunner(viewModel, input, null, 3)
                )
            }
        }
    }
}
