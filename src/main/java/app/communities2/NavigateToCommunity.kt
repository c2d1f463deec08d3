/*
 * UI state asking the screen to open the community with this id.
 */
package app.communities2

data class NavigateToCommunity(
    val communityId: String
) : UiState()
