/*
 * Shows goals as cards that can be picked, with at most MAX_CHOICE picked at once. checkedItems
 * holds the picks and sets each card's style on bind. Each tap toggles the goal and sends the
 * mediator a GoalItemDto with the goal, its checked flag, the event kind and the new pick count,
 * then rebinds the row. The host reads the picks and the limit through getChosenItems and
 * getMaxCount.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ListItemGoalBinding
import com.bralador.bralador.managers.server.user_journey.models.Goal
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.GoalItemDto

/**
 * Example: with 3 goals picked, tapping a fourth unpicked goal sends THRESHOLD with a null count
 * and changes nothing.
 */
private const val MAX_CHOICE = 3

class GoalsOnBoardingAdapter(
    private val mediator: (GoalItemDto) -> Unit
) : RecyclerView.Adapter<GoalsOnBoardingAdapter.GoalsHolder>() {

    private var data: MutableList<Goal> = mutableListOf()
    /**
     * Not cleared by setGoals, so picks carry over when the list is replaced.
     */
    private val checkedItems = mutableSetOf<Goal>()

    inner class GoalsHolder(val binding: ListItemGoalBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context

        fun bind(goal: Goal, position: Int) {
            binding.goalTitle.text = goal.title
            binding.goalSubTitle.text = binding.root.context.resources.getString(R.string.goal_subtitle_achieved_placeholder, goal.achievedCount)

            setStyle(checkedItems.contains(goal))

            binding.root.setOnClickListener {
                // Unpicking is always allowed and sends DATA with checked false and the reduced
                // count, for example 3 becoming 2.
                if (checkedItems.contains(goal)) {
                    checkedItems.remove(goal)
                    mediator.invoke(GoalItemDto(goal, false, EventType.DATA, checkedItems.size))
                } else run {
                    if (checkedItems.size == MAX_CHOICE) {
                        // The event carries true for the tapped goal even though it was not added
                        // to checkedItems.
                        mediator.invoke(GoalItemDto(goal, true, EventType.THRESHOLD, null))
                    } else {
                        checkedItems.add(goal)
                        mediator.invoke(GoalItemDto(goal, true, EventType.DATA, checkedItems.size))
                    }
                }
                notifyItemChanged(position)
            }
        }

        private fun setStyle(checked: Boolean) {
            if (checked) {
                binding.goalRootCardView.setCardBackgroundColor(context.getColor(R.color.primary_light))
                binding.goalTitle.setTextColor(context.getColor(R.color.primary))
            } else {
                binding.goalRootCardView.setCardBackgroundColor(context.getColor(
                    R.color.on_background_5_not_transparent))
                binding.goalTitle.setTextColor(context.getColor(R.color.on_background_1))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalsHolder =
        GoalsHolder(
            ListItemGoalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: GoalsHolder, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount() = data.size

    fun setGoals(goals: List<Goal>) {
        data = goals.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Returns a new list in the order the goals were picked, so later taps do not change it.
     */
    fun getChosenItems() = checkedItems.toList()

    fun getMaxCount() = MAX_CHOICE

}
