/*
 * Immutable row model for one community, carried as a CommunityItem with its member count.
 */
package community3

internal data class CommunityUIModel(
  val id: String,
  val title: String,
  val description: String?,
  val image: String?,
  val isPublic: Boolean,
  val lifeChallengeId: String?,
  val isSubGroup: Boolean,
  val hasPendingUpdates: Boolean,
  val membersCount: Int,
) : CommunityItem
