/*
 * MakeHelper is an action result with a success flag and an optional user name.
 */
package app.profile

data class MakeHelper(val success: Boolean, val userName: String?) : UserActionResult(userName)
