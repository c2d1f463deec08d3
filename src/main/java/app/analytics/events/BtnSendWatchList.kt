/*
 * Logs the watchlist terms sent from group chat as one string.
 */
package app.analytics.events

/**
 * Kotlin's List.toString makes the terms ["a", "b"] into "[a, b]".
 */
data class BtnSendWatchList(val terms: List<String>) : GroupChatEventBase(
  "btn_send_watchlist_scr_group_chat",
  linkedMapOf(
    "screen" to "group_chat",
    "term" to terms.toString()
  ),
  0
)
