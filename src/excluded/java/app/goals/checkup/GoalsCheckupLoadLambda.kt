/*
 * Suspending body run in a coroutine for the checkup view model, chosen by kind. Kind 0 fills
 * dialogData from displayOptions, stores the user goal id and marks the checkup seen; it returns
 * at once if displayOptions is null. Other kinds submit viewModel.goalStatus: they set both button
 * states, send ACHIEVED to the repository, then emit a navigation event, re-enable the other
 * button and track the answer.
 */
package app.goals.checkup

import app.goals3.GoalStatus
import kotlinx.coroutines.CoroutineScope
import tracking.GoalCheckupAnsweredEvent

// kind 0 loads the dialog content, any other kind submits the chosen status
class GoalsCheckupLoadLambda(
  private val viewModel: GoalsCheckupViewModelImpl,
  private val kind: Int
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    when (kind) {
      0 -> {
        val options = viewModel.displayOptions ?: return
        viewModel.dialogData.value = CheckupDialogData(options.title, options.goal.name, options.goal.description)
        // The submit branch sends this userGoalId, so kind 0 must have run before a status is
        // submitted.
        viewModel.userGoalId = options.goal.userGoalId

        viewModel.goalsRepository.markCheckupSeen(options.goal.id)
      }
      else -> {
        val options = viewModel.displayOptions
        when (viewModel.goalStatus) {
          GoalStatus.ACHIEVED -> {
            viewModel.notAchievedButtonState.value = CheckupButtonState.Loading
            viewModel.achievedButtonState.value = CheckupButtonState.Selected
            val userId = viewModel.userManager.currentUser.value!!.id
            viewModel.goalsRepository.updateGoalStatus(
              viewModel.goalStatus.name,
              viewModel.userGoalId,
              userId
            )
          }
          else -> {
            viewModel.achievedButtonState.value = CheckupButtonState.Loading
            viewModel.notAchievedButtonState.value = CheckupButtonState.Selected
          }
        }
        // Runs after the repository call above, so for ACHIEVED the navigation event is set only
        // once updateGoalStatus has returned.
        when (viewModel.goalStatus) {
          GoalStatus.ACHIEVED -> {
            viewModel.navigationEvent.value = CheckupLocalEvent.Achieved(options)
            viewModel.notAchievedButtonState.value = CheckupButtonState.Enabled
          }
          else -> {
            viewModel.navigationEvent.value = CheckupLocalEvent.NotAchieved(options)
            viewModel.achievedButtonState.value = CheckupButtonState.Enabled
          }
        }
        // Tracked for every submitted status, with the enum name as the answer value.
        viewModel.analytics.track(GoalCheckupAnsweredEvent(viewModel.goalStatus.name))
      }
    }
  }
}
