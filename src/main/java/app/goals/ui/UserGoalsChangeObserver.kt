/*
 * Observer that routes LiveData values by tag to one of three fragment updates: refreshing the
 * goals adapter and its title, opening the screen or dialog named by a navigation target, or
 * showing and hiding the goals section by layout state. The list and state handlers dereference
 * the fragment's binding, and the state handler also homeFragment, with !!, so a null one throws
 * when a value arrives.
 */
package app.goals.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.bralador.bralador.R
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.activities.MainNavActivity.Companion as MainNavIntentBuilder
import com.bralador.bralador.network.response.HomeComponentsTypes
import com.bralador.bralador.ui.aggregated_architecture.goals.add.AddGoalDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupNotAchievedActivity
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsAdapterImpl.UserGoalsUi
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsFragment
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsViewModel.NavigationTarget
import com.bralador.bralador.viewModels.BaseViewModel.LayoutState

// tag 0 observes the goal list, 1 the screen navigation, any other tag the section state
class UserGoalsChangeObserver(val fragment: UserGoalsFragment, val tag: Int): Observer<Any?> {

  private fun onGoalsChanged(list: List<UserGoalsUi>) {
    fragment.adapter.notifyChanges(list)
    // A single goal still gets the without-goals title; only more than one item switches to
    // my_goals_title.
    fragment.binding!!.puglTitle.text = fragment.getString(
        if (list.count() > 1) R.string.my_goals_title else R.string.my_goals_title_without_goals
    )
  }

  private fun onScreenChanged(screen: NavigationTarget) {
    when (screen) {
      is NavigationTarget.NotAchievedScreen -> {
        val context = fragment.requireContext()
        val intent = Intent(context, GoalsCheckupNotAchievedActivity::class.java)
        // The target's displayOptions travel as the goal_display_options extra to the not-achieved
        // checkup activity.
        intent.putExtra("goal_display_options", screen.displayOptions)
        fragment.startActivity(intent)
      }

      NavigationTarget.AddGoal -> {
        // Shown through the child fragment manager, tagged with the dialog's simple class name.
        AddGoalDialogFragment().show(
            fragment.childFragmentManager, AddGoalDialogFragment::class.java.simpleName
        )
      }

      NavigationTarget.MyProfileScreen -> {
        // Starts the main navigation activity opened on its MY_PROFILE tab.
        fragment.startActivity(
            MainNavIntentBuilder.createIntent(
                fragment.requireContext(),
                MainNavActivity.MainTab.MY_PROFILE
            )
        )
      }
    }
  }

  private fun onStateChanged(states: LayoutState) {
    // Only Success shows the container and the section. Every other state hides both.
    if (states is LayoutState.Success) {
      fragment.binding!!.puglRootView.visibility = View.VISIBLE
      fragment.homeFragment!!.showSection(HomeComponentsTypes.USER_GOALS)
    } else {
      fragment.binding!!.puglRootView.visibility = View.GONE
      fragment.homeFragment!!.hideSection(HomeComponentsTypes.USER_GOALS)
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun onChanged(it: Any?) {
    // Tag 0 expects a list, tag 1 a NavigationTarget, and any other tag a LayoutState.
    when(tag) {
      // The target types are non-null, so a null value makes these casts throw.
      0 -> onGoalsChanged(it as List<UserGoalsUi>)
      1 -> onScreenChanged(it as NavigationTarget)
      else -> onStateChanged(it as LayoutState)
    }
  }
}
