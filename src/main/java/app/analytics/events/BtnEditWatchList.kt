/*
 * Builds the group chat watch-list edit event from the edited terms.
 */
package app.analytics.events

data class BtnEditWatchList(
    val terms: List<String>
) : GroupChatEventBase(
    "btn_edit_watchlist_scr_group_chat",
    watchParams(terms),
    0
)

private fun watchParams(terms: List<String>): LinkedHashMap<String, String> {
    return linkedMapOf<String, String>().apply {
        // toString flattens the terms: ["a", "b"] is sent as "[a, b]", and an empty list as "[]".
        putAll( mapOf( "screen" to "group_chat",
                       "term" to terms.toString() ) )
    }
}
