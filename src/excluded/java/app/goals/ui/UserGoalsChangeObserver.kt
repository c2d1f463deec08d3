package app.goals.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.chat7.ReadyState
import app.chat7.UiState2
import com.bralador.bralador.R
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.activities.MainNavIntentBuilder
import com.bralador.bralador.network.response.HomeComponentsTypes
import com.bralador.bralador.ui.aggregated_architecture.goals.add.AddGoalDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupNotAchievedActivity
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsFragment

// tag 0 observes the goal list, 1 the screen navigation, any other tag the section state
class UserGoalsChangeObserver(val fragment: UserGoalsFragment, val tag: Int): Observer<Any?> {

  private fun onGoalsChanged(list: List<UiItem>) {
    fragment.adapterLazy.value.differ.b(list)
    // More than one item picks the plain title. One or zero items pick the without-goals title.
    fragment.binding.title.text = fragment.getString(
        if (list.count() > 1) R.string.my_goals_title else R.string.my_goals_title_without_goals
    )
  }

  /**
   * Only NotAchievedScreen and the TOP and BOTTOM placeholders are handled. Any other screen
   * throws.
   */
  private fun onScreenChanged(screen: ScreenState) {
    when (screen) {
      is NotAchievedScreen -> {
        val context = fragment.requireContext()
        val intent = Intent(context, GoalsCheckupNotAchievedActivity::class.java)
        // The display options travel to the activity as the "goal_display_options" extra.
        intent.putExtra("goal_display_options", screen.displayOptions)
        fragment.startActivity(intent)
      }

      PlaceholderUiData.TOP -> {
        // The class's simple name is used as the tag, so the dialog can be found later under that
        // name.
        AddGoalDialogFragment().show(
            fragment.childFragmentManager, AddGoalDialogFragment::class.java.simpleName
        )
      }

      PlaceholderUiData.BOTTOM -> {
        fragment.startActivity(
            MainNavIntentBuilder.createIntent(
                fragment.requireContext(),
                MainNavActivity.MainTab.MY_PROFILE
            )
        )
      }

      else -> throw NoWhenBranchMatchedException()
    }
  }

  private fun onStateChanged(states: UiState2) {
    // Only ReadyState shows the container and the section. Every other state hides both.
    if (states is ReadyState) {
      fragment.binding.container.visibility = View.VISIBLE
      fragment.interactionInterface.showSection(HomeComponentsTypes.USER_GOALS)
    } else {
      fragment.binding.container.visibility = View.GONE
      fragment.interactionInterface.hideSection(HomeComponentsTypes.USER_GOALS)
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun onChanged(it: Any?) {
    // Tag 0 expects a list, tag 1 a ScreenState, and any other tag a UiState2.
    when(tag) {
      0 -> onGoalsChanged(it as List<UiItem>)
      1 -> onScreenChanged(it as ScreenState)
      else -> onStateChanged(it as UiState2)
    }
  }
}
