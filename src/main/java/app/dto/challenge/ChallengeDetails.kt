/*
 * Data for one challenge step: nullable title and counts, and avatar URLs that may contain nulls.
 */
package app.dto.challenge

data class ChallengeDetails(
    val stepId: String?,
    val title: String?,
    val beenThereCount: Int?,
    val followingCount: Int?,
    val representingUsersAvatarUrls: ArrayList<String?>
)
