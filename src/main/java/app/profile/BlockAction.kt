/*
 * BlockAction is the result of a block request, with a success flag and an optional user name.
 */
package app.profile

data class BlockAction(val success: Boolean, val userName: String?) : UserActionResult(userName)
