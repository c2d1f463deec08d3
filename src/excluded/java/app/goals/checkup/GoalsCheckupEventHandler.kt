/*
 * Turns a callback into a view-model action chosen by kind: kind 0 launches GoalCheckupLambda kind
 * 1 in viewModelScope, with GoalCheckupFeedErrorHandler as its exception handler. Other kinds
 * rebuild options only for true, skipping null, false or unset displayOptions.
 */
package app.goals.checkup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// kind 0 handles a view click, any other kind handles a boolean result
class GoalsCheckupEventHandler(
  private val viewModel: GoalCheckupViewModel,
  private val kind: Int
) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        viewModel.viewModelScope.launch(
          GoalCheckupFeedErrorHandler(viewModel, 1),
          block = { GoalCheckupLambda(viewModel, 1)(this) }
        )
      }
      else -> {
        if (value as Boolean? == true) {
          val options = viewModel.displayOptions
          if (options != null) {
            viewModel.buildOptions(options)
          }
        }
      }
    }
  }
}
