/*
 * Holds a report action's success flag and the user name, which also goes to UserActionResult.
 */
package app.profile

data class ReportAction(val success: Boolean, val userName: String?) : UserActionResult(userName)
