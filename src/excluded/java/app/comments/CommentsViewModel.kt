/*
 * Holds the comment list for a post's comments screen and handles the reactions and author clicks
 * for it. The init block maps the incoming CommentFragmentData into CommentsInfoUiData once.
 * sendReaction finds the comment by id, logs analytics, calls the repository on the IO dispatcher,
 * and then updates the item's count and flag in place. Author clicks log an event and push a
 * NavigateToUserProfile through navigationEvents.
 */
package app.comments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.p1_2
import androidx.lifecycle.MutableLiveData as z0_2
import app.analytics.events.CommentUserClick
import app.analytics.events.ContentPostCommentAddReaction
import app.analytics.events.RemoveCommentReactionClick
import app.chat6.ContentRateLimiter
import app.community.ui.ErrorLogHandler
import app.feature.SingleLiveEvent
import analytics.AnalyticsManager
import analytics.EventSink
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.network.response.LeanUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogFacade

class CommentsViewModel(
    val repository: ContentRateLimiter,
    val logger: LogFacade,
    val analytics: EventSink,
    val commentFragmentData: CommentFragmentData?
) : ViewModel(),
    CommentActionListener {

    val tag = CommentsViewModel::class.java.simpleName

    val commentsLiveData = z0_2<CommentsInfoUiData>()
    val navigationEvents = SingleLiveEvent<NavigationEvent>()

    init {
        val commentsInfo = commentFragmentData?.commentsInfo
        // Reaction flags are set from the user's own reactions, matched without regard to case
        // against "HEART" and "LIGHT_BULB".
        val comments = commentsInfo?.let { info ->
            CommentsInfoUiData(
                info.title,
                info.comments.mapIndexed { i, comment ->
                    CommentUiData(
                        comment.body,
                        comment.id,
                        comment.reactionCountByType,
                        comment.myReactions.any { reaction ->
                            reaction.equals("HEART", true)
                        },
                        comment.myReactions.any { reaction ->
                            reaction.equals("LIGHT_BULB", true)
                        },
                        comment.title?.let {
                            // With addIndex on, titles get a 1-based number and a trailing space,
                            // so the third comment titled "Tips" becomes "3. Tips ".
                            if (info.addIndex) {
                                "${i + 1}. $it "
                            } else {
                                it
                            }
                        },
                        if (info.showAuthor) {
                            // When showAuthor is off the author is dropped, which also makes the
                            // reaction analytics report an empty user id.
                            comment.user
                        } else {
                            null
                        },
                        info.supportReactions
                    )
                }
            )
        } ?: CommentsInfoUiData(
            "",
            emptyList()
        )

        commentsLiveData.k(comments)
    }

    /**
     * Analytics is logged before the request. The count and flag change only after the IO call
     * returns, so if the repository throws, the item stays as it was.
     */
    suspend fun toggleHeartReaction(
        item: CommentUiData,
        commentId: String,
        reaction: ReactionType,
        index: Int
    ) {
        if (!item.isHeartClicked) {
            trackReactionAdded(commentId, reaction, index)
            withContext(Dispatchers.IO) {
                repository.addCommentReaction(commentId, reaction)
            }
            // A null count object skips the count update, but the flag below still flips.
            item.reactionsCountByType?.increment(ReactionType.HEART)
        } else {
            trackReactionRemoved(commentId, reaction, index)
            withContext(Dispatchers.IO) {
                repository.removeCommentReaction(commentId, reaction)
            }
            item.reactionsCountByType?.decrement(ReactionType.HEART)
        }
        // The item is changed in place, and nothing is posted to commentsLiveData again here.
        item.isHeartClicked = !item.isHeartClicked
    }

    /**
     * This mirrors toggleHeartReaction for the helpful flag and the LIGHT_BULB count. The request
     * uses the reaction argument, but the count always uses LIGHT_BULB.
     */
    suspend fun toggleLightBulbReaction(
        item: CommentUiData,
        commentId: String,
        reaction: ReactionType,
        index: Int
    ) {
        if (!item.isHelpfulClicked) {
            trackReactionAdded(commentId, reaction, index)
            withContext(Dispatchers.IO) {
                repository.addCommentReaction(commentId, reaction)
            }
            item.reactionsCountByType?.increment(ReactionType.LIGHT_BULB)
        } else {
            trackReactionRemoved(commentId, reaction, index)
            withContext(Dispatchers.IO) {
                repository.removeCommentReaction(commentId, reaction)
            }
            item.reactionsCountByType?.decrement(ReactionType.LIGHT_BULB)
        }
        item.isHelpfulClicked = !item.isHelpfulClicked
    }

    override fun sendReaction(commentId: String, reaction: ReactionType, index: Int) {
        p1_2.k(this).launch(ErrorLogHandler(this)) {
            // An unknown comment id ends the coroutine quietly, and reaction types other than
            // HEART and LIGHT_BULB do nothing.
            val item = commentsLiveData.d()?.comments?.firstOrNull { it.id == commentId }
                ?: return@launch
            when (reaction) {
                ReactionType.HEART -> toggleHeartReaction(item, commentId, reaction, index)
                ReactionType.LIGHT_BULB -> toggleLightBulbReaction(item, commentId, reaction, index)
                else -> Unit
            }
        }
    }

    override fun onUserClicked(user: LeanUser?, index: Int) {
        // Null users are ignored. The click event prefers preferredName and falls back to
        // displayName. The analytics cast throws if the EventSink is not an AnalyticsManager.
        user?.let {
            (analytics as AnalyticsManager).logEventWithProperties(
                CommentUserClick(
                    commentFragmentData?.postId ?: "",
                    index,
                    commentFragmentData?.postTitle ?: "",
                    it.id,
                    it.preferredName ?: it.displayName
                )
            )
            navigationEvents.k(NavigateToUserProfile(it.id))
        }
    }

    override fun trackReactionAdded(commentId: String, reaction: ReactionType, index: Int) {
        // first throws NoSuchElementException when no comment has this id. sendReaction calls this
        // only after it has found the item.
        val userId = (commentsLiveData.d() as? CommentsInfoUiData)?.let { comments ->
            comments.comments.first { it.id == commentId }.user?.id ?: ""
        } ?: ""

        (analytics as AnalyticsManager).logEventWithProperties(
            ContentPostCommentAddReaction(
                commentFragmentData?.postId ?: "",
                index,
                commentFragmentData?.postTitle ?: "",
                userId,
                reaction.getAnalyticsName(reaction)
            )
        )
    }

    override fun trackReactionRemoved(commentId: String, reaction: ReactionType, index: Int) {
        // This follows the same lookup rules as trackReactionAdded but logs a removal event.
        val userId = (commentsLiveData.d() as? CommentsInfoUiData)?.let { comments ->
            comments.comments.first { it.id == commentId }.user?.id ?: ""
        } ?: ""

        (analytics as AnalyticsManager).logEventWithProperties(
            RemoveCommentReactionClick(
                commentFragmentData?.postId ?: "",
                index,
                commentFragmentData?.postTitle ?: "",
                userId,
                reaction.getAnalyticsName(reaction)
            )
        )
    }
}
