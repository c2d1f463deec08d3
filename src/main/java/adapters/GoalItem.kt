/*
 * A GOAL-type profile list item, keyed by goal id, with a checked flag.
 */
package adapters

import com.bralador.bralador.managers.server.user_journey.models.Goal

data class GoalItem(
    val goal:Goal,
    val checked:Boolean
): ProfileListItem(goal.id) {
    override fun getType() = ProfileItemType.GOAL

    companion object {
        /**
         * Returns a new item that shares this goal and has the given flag.
         */
        fun GoalItem.withChecked(checked: Boolean):GoalItem {
            return GoalItem(goal = this.goal, checked = checked)
        }
    }
}
