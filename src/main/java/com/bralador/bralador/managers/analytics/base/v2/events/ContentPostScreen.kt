/*
 * Defines the analytics events for the content post screen, where each subclass fixes an event
 * name and builds a string-to-string parameter map. The constructor's default map comes from
 * baseParameters. Every subclass also calls baseParameters explicitly before adding its own keys
 * with apply, so each event carries screen = content_post. Int positions are stored as text
 * because the map holds only strings.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class ContentPostScreen(
    name: String,
    parameters: MutableMap<String, String> = baseParameters(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters, providers) {
    companion object {
        private const val screenName = "content_post"

        /**
         * Builds a new map on each call, so the apply blocks below change only their own event's
         * map and events never share parameter state.
         */
        private fun baseParameters(): MutableMap<String, String> {
            return mutableMapOf("screen" to screenName)
        }
    }

    data class ContentPostScreenViewed(val postId: String, val postTitle: String) :
        ContentPostScreen(name = "scr_content_post", parameters = baseParameters().apply {
            put("post_id", postId)
            put("post_title", postTitle)
        })

    /**
     * Unlike the other events, this one carries no post_id or post_title, only the commenter's id
     * and its index.
     */
    data class CommentReactionToUserClick(val commentUserId: String, val index: Int) :
        ContentPostScreen(
            name = "btn_show_reactions_scr_content_post",
            parameters = baseParameters().apply {
                put("comment_user_id", commentUserId)
                put("index", index.toString())
            })

    data class ContentPostCommentUserClicked(
        val postId: String,
        val postTitle: String,
        val userId: String,
        val userName: String,
        val index: Int
    ) :
        ContentPostScreen(name = "btn_comment_user_scr_content_post", parameters = baseParameters().apply {
            put("post_id", postId)
            put("post_title", postTitle)
            put("comment_user_id", userId)
            put("user_name", userName)
            put("index", index.toString())
        })

    /**
     * For example, reactionType "like" at index 3 gives {screen=content_post, post_id, post_title,
     * comment_user_id, reaction=like, index=3}.
     */
    data class ContentPostCommentAddReaction(
        val postId: String,
        val postTitle: String,
        val userId: String,
        val reactionType: String,
        val index: Int
    ) :
        ContentPostScreen(name = "btn_reaction_add_scr_content_post", parameters = baseParameters().apply {
            put("post_id", postId)
            put("post_title", postTitle)
            put("comment_user_id", userId)
            put("reaction", reactionType)
            put("index", index.toString())
        })

    /**
     * Uses the same keys as ContentPostCommentAddReaction, so only the event name separates a
     * removed reaction from an added one.
     */
    data class ContentPostCommentRemoveReaction(
        val postId: String,
        val postTitle: String,
        val userId: String,
        val reactionType: String,
        val index: Int
    ) :
        ContentPostScreen(name = "btn_reaction_remove_scr_content_post", parameters = baseParameters().apply {
            put("post_id", postId)
            put("post_title", postTitle)
            put("comment_user_id", userId)
            put("reaction", reactionType)
            put("index", index.toString())
        })
}
