/*
 * Immutable data for one community's display fields, plus the challenge id it belongs to.
 */
package app.dto.challenge

data class CategoryCommunitiesDto(
    val communityId: String,
    val imageUrl: String?,
    val name: String,
    val description: String?,
    val members: String,
    val challengeId: String
)
