/*
 * Holds one nullable user id, kept private, with data-class equality over it.
 */
package action

data class ActionUser(private val userId: String?)
