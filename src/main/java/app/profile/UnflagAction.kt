/*
 * Unflag outcome; userName, possibly null, also goes to UserActionResult.
 */
package app.profile

data class UnflagAction(val success: Boolean, val userName: String?) : UserActionResult(userName)
