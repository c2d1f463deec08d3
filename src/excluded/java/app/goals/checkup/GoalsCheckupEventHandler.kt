package app.goals.checkup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// kind 0 handles a view click, any other kind handles a boolean result
class GoalsCheckupEventHandler(
  private val viewModel: GoalsCheckupNotAchievedViewModel,
  private val kind: Int
) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        // The work runs in viewModelScope, so it is cancelled when the view model is cleared.
        // Failures go to the error handler.
        viewModel.viewModelScope.launch(
          GoalsCheckupErrorHandler(viewModel, 1),
          block = GoalsCheckupNotAchievedLambda(viewModel, 1)
        )
      }
      else -> {
        // Only an explicit true selects. False, null or missing display options do nothing.
        if (value as Boolean? == true) {
          val options = viewModel.displayOptions
          if (options != null) {
            viewModel.selectOption(options)
          }
        }
      }
    }
  }
}
