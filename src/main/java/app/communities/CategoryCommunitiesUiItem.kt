/*
 * Holds display data for one community; members is already text, not a count.
 */
package app.communities

data class CategoryCommunitiesUiItem(
    val id: String,
    val imageUrl: String?,
    val name: String,
    val description: String?,
    val members: String,
    val isParticipant: Boolean
)
