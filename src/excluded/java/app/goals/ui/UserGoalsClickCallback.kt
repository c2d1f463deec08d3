/*
 * Routes one value by tag: tag 0 takes a nullable Boolean and, only when it is true, builds items
 * from the view model's goals; any other tag toggles a goal item in a coroutine.
 */
package app.goals.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// tag 0 handles the toggle state, any other tag handles a goal click
class UserGoalsClickCallback(
  val viewModel: GoalsViewModel,
  val tag: Int
) : (Any?) -> Any {

  private fun onToggled(toggled: Boolean?) {
    if (toggled == true) {
      viewModel.goals
          ?.let { goals -> viewModel.buildGoalItems(goals) }
          ?.let { items -> viewModel.displayOptionsLiveData.k(items) }
    }
  }

  private fun onGoalClick(goalToggleItem: UserGoalsUiData): Job {
    viewModel.logger.debug(
        GoalsViewModel::class.java.simpleName, "onGoalClick: ${goalToggleItem.title}"
    )
    // Runs in viewModelScope with GoalsExceptionHandler, and the launched Job becomes the result
    // of invoke.
    return viewModel.viewModelScope.launch(GoalsExceptionHandler(viewModel, 1)) {
      viewModel.toggleGoal(goalToggleItem)
    }
  }

  override fun invoke(it: Any?): Any =
    when (tag) {
      0 -> onToggled(it as Boolean?)
      else -> onGoalClick(it as UserGoalsUiData)
    }
}
