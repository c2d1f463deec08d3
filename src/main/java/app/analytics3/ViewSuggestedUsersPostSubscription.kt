/*
 * Suggested-users screen-view event sending type under the key screenType.
 */
package app.analytics3


data class ViewSuggestedUsersPostSubscription(val type: String) : MapScreenEventType(
    "view_suggestedUsers_scr",
    mapOf("screenType" to type)
)
