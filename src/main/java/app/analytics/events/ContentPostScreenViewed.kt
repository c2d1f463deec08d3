/*
 * Records that a content post screen was viewed, giving AbstractConvsButtonEvent an ordered map of
 * screen, post id and post title.
 */
package app.analytics.events

data class ContentPostScreenViewed(val postId: String, val postTitle: String) : AbstractConvsButtonEvent(
    NAME,
    with(linkedMapOf("screen" to "content_post")) {
        put(PostId, postId); put(PostTitle, postTitle); this
    }
) {
    companion object {
        private const val NAME = "scr_content_post"
        private const val PostId = "post_id"
        private const val PostTitle = "post_title"
    }
}
