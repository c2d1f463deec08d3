/*
 * Checkup event asking to read posts; toString prints it as ReadPost.
 */
package app.goals.checkup

data class ReadPostAction(val goalId: String) : CheckupEvent() {
  override fun toString(): String = "ReadPost(goalId=$goalId)"
}
