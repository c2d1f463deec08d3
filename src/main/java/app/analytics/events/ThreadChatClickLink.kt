/*
 * Logs a tap on a link in a thread-chat message, with its community and membership status.
 */
package app.analytics.events

data class ThreadChatClickLink(
  val redirectType: String,
  val url: String,
  val communityName: String,
  val communityId: String,
  val isMember: Boolean,
) : ThreadChatEventBase(
  "btn_msg_link_scr_thread_chat",
  linkedMapOf(
    "screen" to "thread_chat",
    "redirect_type" to redirectType,
    "url" to url,
    "community_id" to communityId
  ).apply {
    /**
     * These entries are added after community_id, so the linked map keeps them last, and is_member
     * becomes "true" or "false".
     */
    put("community_name", communityName)
    put("is_member", isMember.toString())
  },
  0
)
