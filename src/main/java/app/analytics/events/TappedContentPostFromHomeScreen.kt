/*
 * Records a tap on a content post from the home screen, sending the post id and title.
 */
package app.analytics.events

data class TappedContentPostFromHomeScreen(
    val postId: String,
    val postTitle: String
) : HomeEvent(
    mutableMapOf(
        "screen" to "home"
    ).apply {
        this["post_id"] = postId
        this["post_title"] = postTitle
    },
    "tapped_content_post_scr_home",
    0
) {

    override fun toString(): String {
        return "TappedContentPostFromHomeScreen(postId=$postId, postTitle=$postTitle)"
    }
}
