/*
 * Handles a tap on a RecyclerView row, with type choosing the list kind: 0 toggles a Goal in the
 * GoalsAdapter's achievedGoals, and any other value toggles an answer id in the
 * SurveyMultiChoiceAdapter's selectedIds. The listener changes the adapter's own selection
 * collection directly, reports the change through the adapter's callback, then redraws the tapped
 * row. The adapter and item must match the type, or the casts throw ClassCastException.
 */
package app.ui.journey

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dto.challenge.GoalItemDto
import app.ui.survey.SurveyMultiChoiceAdapter
import com.bralador.bralador.managers.server.user_journey.models.Goal
import survey.model.SurveyAnswerDto

class SelectionClickListener<T>(
    private val adapter: RecyclerView.Adapter<*>,
    private val item: T,
    private val position: Int,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(type) {
            0 -> {
                val goal = adapter as GoalsAdapter
                val journeyItem = item as Goal
                // At most three goals can be selected. Tapping a selected goal removes it. Tapping
                // a new goal while three are selected leaves the set unchanged and reports
                // THRESHOLD with a null count. Otherwise the goal is added. With two selected, a
                // third tap reports DATA with count 3, and a fourth reports THRESHOLD.
                if (goal.achievedGoals.contains(journeyItem)) {
                    goal.achievedGoals.remove(journeyItem)
                    // The count sent is the size after removal.
                    goal.onGoalClick(GoalItemDto(journeyItem, false, ViewMode.DATA, goal.achievedGoals.size))
                } else if (goal.achievedGoals.size == 3) {
                    goal.onGoalClick(GoalItemDto(journeyItem, true, ViewMode.THRESHOLD, null))
                } else {
                    goal.achievedGoals.add(journeyItem)
                    goal.onGoalClick(GoalItemDto(journeyItem, true, ViewMode.DATA, goal.achievedGoals.size))
                }
                goal.notifyItemChanged(position)
            }
            else -> {
                val currentAdapter = adapter as SurveyMultiChoiceAdapter
                val surveyItem = item as SurveyAnswerDto
                val selectedIds = currentAdapter.selectedIds
                val isMulti = currentAdapter.multiSelect
                val answerId = surveyItem.answerId
                if (selectedIds.contains(answerId)) {
                    selectedIds.remove(answerId)
                    // Reports whether no answer remains selected.
                    currentAdapter.onItemSelected(selectedIds.isEmpty())
                } else {
                    // In single-choice mode the earlier answer is cleared and its row redrawn.
                    // indexOfFirst gives -1 when that id is not in items, so no row is redrawn.
                    if (!isMulti && selectedIds.isNotEmpty()) {
                        val prevId = selectedIds.first()
                        val prevIdx = currentAdapter.items.indexOfFirst { answer -> answer.answerId == prevId }
                        selectedIds.clear()
                        if (prevIdx != -1) currentAdapter.notifyItemChanged(prevIdx)
                    }
                    selectedIds.add(answerId)
                    // This always passes false, because an id was just added.
                    currentAdapter.onItemSelected(selectedIds.isEmpty())
                }
                // The tapped row is redrawn in both branches.
                currentAdapter.notifyItemChanged(position)
            }
        }
    }
}
