/*
 * Handles clicks on the goal-achieved screen, and kind chooses the action. 0 logs a close-tap
 * event and finishes the activity, and 1 only finishes it. Any other value starts saving the text
 * typed in emailField as a success story.
 */
package app.goals.checkup

import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics3.TapCloseBtnFromGoalsSuccessStoryEvent
import app.analytics3.TapSaveBtnFromGoalsSuccessStoryEvent
import app.community.ui.ErrorLogHandler
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalAchievedUpdateActivity
import kotlinx.coroutines.launch

class GoalAchievedClickListener(
    val activity: GoalAchievedUpdateActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                activity.analyticsLazy.value.logEventWithProperties(TapCloseBtnFromGoalsSuccessStoryEvent.EVENT)
                activity.finish()
            }
            1 -> {
                GoalAchievedUpdateActivity.REQUEST_CODE
                activity.finish()
            }
            else -> {
                GoalAchievedUpdateActivity.REQUEST_CODE
                val viewModel = activity.viewModelLazy.value
                val story = activity.binding.emailField.text.toString()
                // State becomes Loading before the launch. The save-tap event at the end is logged
                // at once and does not wait for saveSuccessStory to finish, and errors thrown by
                // the save go to ErrorLogHandler.
                viewModel.state.value = Loading
                viewModel.viewModelScope.launch(ErrorLogHandler(viewModel)) {
                    viewModel.saveSuccessStory(story)
                }
                viewModel.analytics.logEventWithProperties(TapSaveBtnFromGoalsSuccessStoryEvent.EVENT)
            }
        }
    }
}
