/*
 * Runs one step of the goal checkup for a view model, and variant chooses the step. With 0 it
 * reloads the checkup feed and the content feed for viewModel.goalId. Any other value marks the
 * user's goal ACHIEVED on the server, logs a tap event and selects the ACHIEVED option.
 */
package app.goals.checkup

import app.analytics3.TapAchievedHowToAchieveGoalsEvent
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupQuestionerIds
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoalCheckupLambda(
    val viewModel: GoalCheckupViewModel,
    val variant: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (variant != 0) {
            // Without displayOptions the server update is skipped, but the event and option
            // selection below still run. A null value in userLiveData throws here.
            viewModel.displayOptions?.let { displayOptions ->
                val userId = viewModel.userSession.userLiveData.value!!.id
                val userGoalId = displayOptions.userGoal.id
                val selectedGoal: SelectedGoal = withContext(Dispatchers.IO) {
                    viewModel.journeyRepository.updateGoalStatus("ACHIEVED", null, userGoalId, userId)
                }
            }
            viewModel.eventBus.logEventWithProperties(TapAchievedHowToAchieveGoalsEvent.EVENT)
            viewModel.onOptionSelected(GoalCheckupQuestionerIds.ACHIEVED)
        } else {
            viewModel.goalRepository.fetchGoalsCheckupFeed(viewModel.goalId)
            viewModel.goalsRepository.getContentFeed(viewModel.goalId)
        }
    }
}
