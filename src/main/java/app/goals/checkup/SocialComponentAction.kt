/*
 * Checkup event for the social component; toString prints it as SocialComponent.
 */
package app.goals.checkup

data class SocialComponentAction(val goalId: String) : CheckupEvent() {
  override fun toString(): String = "SocialComponent(goalId=$goalId)"
}
