/*
 * Review model variant identifying another user's profile by user id.
 */
package app.reviews.model

data class OtherUserProfile(
        val userId: String
) : ReviewModel()
