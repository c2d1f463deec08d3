/*
 * Carries one user's id as a FeedBase, with value equality from the data class.
 */
package ui.community

data class UserProfile(
    val userId: String,
) : FeedBase()
