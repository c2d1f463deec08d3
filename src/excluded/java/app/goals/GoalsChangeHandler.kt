/*
 * Handles goal data for the profile goals view model in one of two modes fixed at construction: a
 * tapped goal row, or a newly delivered goal list. The list mode stores the raw goals and a count
 * of unachieved goals on the view model. The row mode reads both back, so a row tap only finds its
 * goal after a list has arrived.
 */
package app.goals

import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import app.analytics.events.GoalProfileButton
import app.goals3.GoalStatus
import uistate.ErrorResult
import app.chat7.NullErrorType
import app.chat7.ReadyState

/**
 * kind 0 handles a single goal item, any other value handles a new list of goals.
 */
class GoalsChangeHandler(private val viewModel: ProfileGoalsViewModel, private val kind: Int): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val item = p1 as ProfileGoalsUiData
                // only achieved goals open the goal editor
                if (viewModel.isMyProfile && item.completionState == GoalStatus.ACHIEVED) {
                    viewModel.analyticsManager.logEvent(GoalProfileButton)
                    val editGoalEvent = viewModel.editGoalEvent
                    // Null when no list has arrived yet or no stored goal has the row's id.
                    val goal = viewModel.goals?.firstOrNull { it.goalId == item.id }
                    // Uses the unachieved-goal count saved by the list mode; for example, three
                    // unachieved goals give true.
                    val cantDeleteGoal = viewModel.scrollPosition >= 3
                    editGoalEvent.k(EditGoalScreen(goal, cantDeleteGoal))
                }
            }
            else -> {
                val data = p1 as List<SelectedGoal>?
                viewModel.goals = data
                val liveData = viewModel.resultLiveData
                viewModel.scrollPosition = data?.count { it.completionState != GoalStatus.ACHIEVED } ?: 0
                val isMyProfile = viewModel.isMyProfile
                // Your own profile keeps only achieved goals, while other profiles keep all of
                // them.
                val filteredData = if (isMyProfile) data?.filter { it.completionState == GoalStatus.ACHIEVED } else data
                val goals = filteredData?.map {
                    ProfileGoalsUiData(
                        id = it.goalId,
                        title = it.goalTitle,
                        completionState = it.completionState,
                        isMyProfile = viewModel.isMyProfile,
                        achievedText = it.achievedText
                    )
                }


                // A null list, or your own profile with no achieved goals, ends in the error
                // result.
                if (goals != null && goals.isNotEmpty()) {
                    viewModel.stateStore.k(goals)
                    liveData.k(ReadyState)
                } else {
                    liveData.k(ErrorResult(NullErrorType()))
                }
            }
        }
    }
}
