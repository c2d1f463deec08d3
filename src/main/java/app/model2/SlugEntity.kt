/*
 * Holds a slug together with a user name and user id.
 */
package app.model2

data class SlugEntity (
    val slug: String,
    val userName: String,
    val userId: String
)
