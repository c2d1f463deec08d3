/*
 * Holds an unban action's success flag and the user name, which also goes to UserActionResult.
 */
package app.profile

data class UnBanAction(val success: Boolean, val userName: String?) : UserActionResult(userName)
