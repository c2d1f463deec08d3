/*
 * Pairs a category's id and title with its optional list of step details.
 */
package app.dto.challenge

data class ChallengeDto(
    val categoryId: String,
    val categoryTitle: String,
    val details: List<ChallengeDetails>?
)
