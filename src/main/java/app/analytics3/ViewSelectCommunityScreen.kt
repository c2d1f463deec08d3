/*
 * Screen-view event for community selection, carrying context as its parameter.
 */
package app.analytics3


data class ViewSelectCommunityScreen(val context: String) : ScreenEventType(
    "view_select_community_scr",
    mapOf("context" to context)
)
