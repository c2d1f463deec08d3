/*
 * Holds one goal-checkup answer choice with a name, colour, new-item count and checked flag,
 * unchecked by default; toString labels it "Option".
 */
package app.goals.checkup

import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupQuestionerIds

data class GoalCheckupOption(
  override val optionId: GoalCheckupQuestionerIds,
  override val name: String,
  val color: String,
  override val newItemsCounter: Int,
  val checked: Boolean = false
) : Option(optionId) {
  override fun toString(): String =
    "Option(optionId=$optionId, name=$name, color=$color, newItemsCounter=$newItemsCounter, checked=$checked)"
}
