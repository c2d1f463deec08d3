/*
 * Applies LiveData values to the goals-checkup dialog fragment, with one observer instance per
 * stream and kind choosing which stream. Kind 0 writes the title and goal name into the binding.
 * Kinds 1 and 2 restyle, enable or disable the achieved and not-achieved buttons from a
 * CheckupButtonState. Any other kind reads a CheckupLocalEvent, dismisses the dialog and may open
 * a follow-up activity. Each instance must observe only the stream matching its kind, because
 * every branch casts the value unchecked and a mismatch throws ClassCastException.
 */
package app.goals.checkup

import android.content.Intent
import androidx.lifecycle.Observer
import com.bralador.bralador.R
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalAchievedUpdateActivity
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupNotAchievedActivity
import progress.DefaultProgress

// kind selects what is observed: 0 dialog texts, 1 and 2 the two option buttons, else navigation
class GoalsCheckupDialogObserver(
  private val fragment: GoalsCheckupDialogFragment,
  private val kind: Int
) : Observer<Any> {
  override fun onChanged(value: Any) {
    when (kind) {
      0 -> {
        val data = value as CheckupDialogData
        fragment.binding.title.text = data.title
        // Only the goal name is shown here; CheckupDialogData also carries the description, which
        // this observer never reads.
        fragment.binding.subtitle.text = data.goalName
      }
      1 -> when (value as CheckupButtonState) {
        // Selected is the only state that changes the colours, and Enabled does not restore them,
        // so a button once selected keeps the highlighted look.
        CheckupButtonState.Selected -> {
          val button = fragment.binding.achievedButton
          button.setBackgroundColor(fragment.requireContext().getColor(R.color.on_background_5))
          button.setTextColor(fragment.requireContext().getColor(R.color.on_background_1))
          fragment.binding.achievedButton.isEnabled = true
          com.bumptech.glide.e_2.S(fragment.binding.achievedButton, R.string.goals_checkup_option_1)
        }
        CheckupButtonState.Enabled -> {
          fragment.binding.achievedButton.isEnabled = true
          com.bumptech.glide.e_2.S(fragment.binding.achievedButton, R.string.goals_checkup_option_1)
        }
        // The button is disabled while Loading and enabled again only by a later Selected or
        // Enabled value.
        CheckupButtonState.Loading -> {
          fragment.binding.achievedButton.isEnabled = false
          com.bumptech.glide.e_2.e0(fragment.binding.achievedButton, DefaultProgress)
        }
      }
      // Same three states as kind 1, applied to the not-achieved button with its own label.
      2 -> when (value as CheckupButtonState) {
        CheckupButtonState.Selected -> {
          val button = fragment.binding.notAchievedButton
          button.setBackgroundColor(fragment.requireContext().getColor(R.color.on_background_5))
          button.setTextColor(fragment.requireContext().getColor(R.color.on_background_1))
          fragment.binding.notAchievedButton.isEnabled = true
          com.bumptech.glide.e_2.S(fragment.binding.notAchievedButton, R.string.goals_checkup_option_2)
        }
        CheckupButtonState.Enabled -> {
          fragment.binding.notAchievedButton.isEnabled = true
          com.bumptech.glide.e_2.S(fragment.binding.notAchievedButton, R.string.goals_checkup_option_2)
        }
        CheckupButtonState.Loading -> {
          fragment.binding.notAchievedButton.isEnabled = false
          com.bumptech.glide.e_2.e0(fragment.binding.notAchievedButton, DefaultProgress)
        }
      }
      else -> when (val local = value as CheckupLocalEvent) {
        // Only dismisses the dialog and opens nothing.
        ClearCheckupEvent -> {
          fragment.dismissAllowingStateLoss()
        }
        is CheckupLocalEvent.NotAchieved -> {
          fragment.dismissAllowingStateLoss()
          val context = fragment.requireContext()
          val intent = Intent(context, GoalsCheckupNotAchievedActivity::class.java)
          // The whole options object goes under "goal_display_options", while the Achieved branch
          // below sends only its goal under "selected_goal"; the keys must match what each target
          // activity reads.
          intent.putExtra("goal_display_options", local.options)
          fragment.startActivity(intent)
        }
        is CheckupLocalEvent.Achieved -> {
          fragment.dismissAllowingStateLoss()
          val context = fragment.requireContext()
          val goal = local.options.goal
          val intent = Intent(context, GoalAchievedUpdateActivity::class.java)
          intent.putExtra("selected_goal", goal)
          fragment.startActivity(intent)
        }
      }
    }
  }
}
