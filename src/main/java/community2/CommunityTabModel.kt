/*
 * Tab entry whose pending-update and selected flags can change in place.
 */
package community2

data class CommunityTabModel(
    val id: String, val title: String, var hasPendingUpdates: Boolean, var selected: Boolean
)
