/*
 * Callbacks for the not-achieved checkup activity, one behaviour per kind. Kind 0 tracks the close
 * click and posts DismissCheckup to the view model's events. Kind 1 gives the options list to the
 * adapter, kind 2 sets the title, and kind 3 logs and shows a long error toast. Any other kind
 * reads a CheckupEvent and either finishes the activity or opens another screen.
 */
package app.goals.checkup

import android.content.Intent
import android.widget.Toast
import com.bralador.bralador.R
import com.bralador.bralador.activities.ContentFeedActivity
import com.bralador.bralador.activities.JoinCommunityActivity
import com.bralador.bralador.activities.SuggestedConnectionsFullScreenActivity
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalAchievedUpdateActivity
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupNotAchievedActivity
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.join_session.JoinZenneNiaActivity
import tracking.CheckupScreenEvent

// kind selects the handled value: 0 close click, 1 options list, 2 title, 3 error, else navigation
class GoalsCheckupNotAchievedHandler(
  private val activity: GoalsCheckupNotAchievedActivity,
  private val kind: Int
) : (Any?) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        val viewModel = activity.viewModel
        viewModel.analytics.track(CheckupScreenEvent.CLOSE_CLICKED)
        viewModel.events.value = DismissCheckup
      }
      1 -> {
        // The cast is unchecked, so a list holding non-Option elements fails only later when the
        // adapter reads an element.
        activity.goalCheckupAdapter.submitList(value as List<Option>)
      }
      2 -> {
        // A null value clears the title text.
        activity.binding.title.text = value as String?
      }
      3 -> {
        activity.logger.i("GoalsCheckupNotAchievedActivity", "Goal displayOptions is empty!")
        Toast.makeText(activity, activity.getString(R.string.something_went_wrong_2_lines), Toast.LENGTH_LONG)
          .show()
      }
      else -> when (val event = value as CheckupEvent) {
        DismissCheckup -> activity.finish()
        is CheckupOption -> {
          // Only the option's goal is forwarded, under the same "selected_goal" key the dialog
          // uses.
          val intent = Intent(activity, GoalAchievedUpdateActivity::class.java)
          intent.putExtra("selected_goal", event.option.goal)
          activity.startActivity(intent)
          // Finishing after the start removes this activity from the back stack.
          activity.finish()
        }
        is SocialComponentAction -> activity.startActivity(
          Intent(activity, SuggestedConnectionsFullScreenActivity::class.java)
            .putExtra("type", SuggestionsServerModel.Type.GOALS_CHECKUP)
            .putExtra("life_challenge_id", null as String?)
            .putExtra("goal_id", event.goalId)
        )
        is ReadPostAction -> activity.startActivity(
          Intent(activity, ContentFeedActivity::class.java)
            .putExtra("goal_id", event.goalId)
        )
        is ShowError -> activity.startActivity(Intent(activity, JoinCommunityActivity::class.java))
        is ShowSuccess -> activity.startActivity(Intent(activity, JoinZenneNiaActivity::class.java))
      }
    }
  }
}
