/*
 * Backs a comments screen for a content post. It builds UI state from the comment data passed in
 * at creation, lets the user toggle heart and light-bulb reactions on a comment, and emits
 * navigation targets for user profiles and reaction lists. The init block builds commentsUiData
 * once. Reaction handlers then change that same object in place and post it again so observers
 * refresh. Analytics events go out before each repository call and each navigation, and they read
 * the comment's author from the current UI state.
 */
package com.bralador.bralador.ui.aggregated_architecture.content.comments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.comments.CommentFragmentData
import app.comments.CommentUiData
import app.comments.CommentsInfoUiData
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.ContentPostScreen
import com.bralador.bralador.managers.server.chat.models.ReactionCountByType
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.network.response.CommentsInfo
import com.bralador.bralador.network.response.LeanUser
import com.bralador.bralador.repositories.ContentPostRepo
import reactions2.ReactionToUser
import com.bralador.bralador.utils.SingleLiveEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * commentFragmentData may be null, and every use of it falls back to an empty string or an empty
 * list.
 */
class ContentPostCommentsViewModelImpl(
    private val contentPostRepo: ContentPostRepo,
    private val logger: Logger,
    private val analyticsManager: AnalyticsManager,
    private val commentFragmentData: CommentFragmentData?
) : ViewModel(), ContentPostCommentsViewModel {

    private val logTag = "ContentPostCommentsViewModelImpl"

    /**
     * Set in init, so it holds a value from construction on; the reaction path relies on this with
     * its non-null assertion.
     */
    override val commentsUiData = MutableLiveData<CommentsInfoUiData>()
    override val navigation = SingleLiveEvent<ContentPostCommentsViewModel.NavigationTarget>()

    init {
        // With no fragment data the screen starts with an empty title and an empty comment list
        // instead of no value.
        commentsUiData.value = convertToCommentsUiData(commentFragmentData?.commentsInfo)
    }

    override fun onReactionClicked(commentId: String, reactionType: ReactionType, index: Int) {
        // Errors from the lookups below or from the repository are logged here instead of
        // crashing. Since the flag and the count change only after the repository call returns, a
        // failed call leaves both as they were.
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            logger.e(logTag, "Got error when click on reaction", exception)
        }) {
            val commentsInfoUiData = commentsUiData.value!!
            // first throws NoSuchElementException when no comment has this id, and the handler
            // above then logs it.
            val commentUiData = commentsInfoUiData.comments!!.first { it.id == commentId }
            // Reaction types other than HEART and LIGHT_BULB change nothing, yet the same value is
            // still posted again below.
            when (reactionType) {
                ReactionType.HEART -> onHeartReaction(commentUiData, commentId, reactionType, index)
                ReactionType.LIGHT_BULB -> onHelpfulReaction(commentUiData, commentId, reactionType, index)
                else -> Unit
            }
            // Assigning the very instance that was changed in place makes LiveData notify
            // observers again. viewModelScope runs on the main thread, so setting value here is
            // allowed.
            commentsUiData.value = commentsInfoUiData
        }
    }

    private suspend fun onHeartReaction(
        commentUiData: CommentUiData,
        commentId: String,
        reactionType: ReactionType,
        index: Int
    ) {
        // The flag tells whether the user already reacted. For example, with 3 hearts and the flag
        // false, one click sends the add event, calls the repository, raises the count to 4 and
        // sets the flag true. A second click reverses every step.
        if (!commentUiData.isHeartClicked) {
            sendAddReactionAnalytics(commentId, reactionType, index)
            contentPostRepo.addContentPostReaction(commentId, reactionType)
            commentUiData.reactionsCountByType?.increment(ReactionType.HEART)
        } else {
            sendRemoveReactionAnalytics(commentId, reactionType, index)
            contentPostRepo.removeContentPostReaction(commentId, reactionType)
            commentUiData.reactionsCountByType?.decrement(ReactionType.HEART)
        }
        // The flag flips only after the chosen branch fully succeeds.
        commentUiData.isHeartClicked = !commentUiData.isHeartClicked
    }

    private suspend fun onHelpfulReaction(
        commentUiData: CommentUiData,
        commentId: String,
        reactionType: ReactionType,
        index: Int
    ) {
        // Follows the same add/remove toggle as the heart handler, but counts under LIGHT_BULB and
        // uses the isHelpfulClicked flag.
        if (!commentUiData.isHelpfulClicked) {
            sendAddReactionAnalytics(commentId, reactionType, index)
            contentPostRepo.addContentPostReaction(commentId, reactionType)
            commentUiData.reactionsCountByType?.increment(ReactionType.LIGHT_BULB)
        } else {
            sendRemoveReactionAnalytics(commentId, reactionType, index)
            contentPostRepo.removeContentPostReaction(commentId, reactionType)
            commentUiData.reactionsCountByType?.decrement(ReactionType.LIGHT_BULB)
        }
        commentUiData.isHelpfulClicked = !commentUiData.isHelpfulClicked
    }

    override fun onUserClicked(user: LeanUser?, index: Int) {
        // A null user does nothing: no analytics event and no navigation.
        user?.let {
            analyticsManager.sendAnalyticsEvent(
                ContentPostScreen.ContentPostCommentUserClicked(
                    commentFragmentData?.postId ?: "",
                    commentFragmentData?.postTitle ?: "",
                    user.id,
                    user.getPreferredName() ?: user.getDisplayName(),
                    index
                )
            )
            navigation.value = ContentPostCommentsViewModel.NavigationTarget.NavigateToUserProfile(user.id)
        }
    }

    override fun onAllReactionClicked(commentId: String, reactionsCountByType: ReactionCountByType?, index: Int) {
        // The author id is empty when there is no UI data or when the author was hidden at
        // conversion time. first throws if the id matches no comment.
        val userId = commentsUiData.value?.let {
            it.comments?.first { it.id == commentId }?.user?.id
        } ?: ""
        analyticsManager.sendAnalyticsEvent(ContentPostScreen.CommentReactionToUserClick(userId, index))
        // Passes the counts supplied by the caller, not the counts stored in commentsUiData.
        navigation.value = ContentPostCommentsViewModel.NavigationTarget.NavigateToReactionToUser(
            ReactionToUser(
                commentId,
                reactionsCountByType
            )
        )
    }

    private fun sendAddReactionAnalytics(commentId: String, reactionType: ReactionType, index: Int) {
        // The author lookup is repeated at send time, so it sees the current state. A hidden
        // author is reported as an empty id.
        val authorId = commentsUiData.value?.let {
            it.comments?.first { it.id == commentId }?.user?.id
        } ?: ""
        analyticsManager.sendAnalyticsEvent(
            ContentPostScreen.ContentPostCommentAddReaction(
                commentFragmentData?.postId ?: "",
                commentFragmentData?.postTitle ?: "",
                authorId,
                reactionType.getAnalyticsName(reactionType),
                index
            )
        )
    }

    private fun sendRemoveReactionAnalytics(commentId: String, reactionType: ReactionType, index: Int) {
        val authorId = commentsUiData.value?.let {
            it.comments?.first { it.id == commentId }?.user?.id
        } ?: ""
        analyticsManager.sendAnalyticsEvent(
            ContentPostScreen.ContentPostCommentRemoveReaction(
                commentFragmentData?.postId ?: "",
                commentFragmentData?.postTitle ?: "",
                authorId,
                reactionType.getAnalyticsName(reactionType),
                index
            )
        )
    }

    /**
     * Numbering starts at 1. With addIndex set, a second comment titled "Tip" becomes "2. Tip "
     * with a trailing space, and a null title stays null. The clicked flags come from a
     * case-insensitive match of myReactions against the enum names, so "heart" matches HEART. The
     * user is dropped when showAuthor is false.
     */
    private fun convertToCommentsUiData(commentsInfo: CommentsInfo?): CommentsInfoUiData {
        return if (commentsInfo != null) {
            CommentsInfoUiData(
                title = commentsInfo.title,
                comments = commentsInfo.comments.mapIndexed { index, comment ->
                    val commentIndex = index + 1
                    CommentUiData(
                        id = comment.id,
                        reactionsCountByType = comment.reactionCountByType,
                        isHeartClicked = comment.myReactions.any { it.equals(ReactionType.HEART.name, true) },
                        isHelpfulClicked = comment.myReactions.any { it.equals(ReactionType.LIGHT_BULB.name, true) },
                        body = comment.body,
                        title = comment.title?.run {
                            if (commentsInfo.addIndex) {
                                "$commentIndex. $this "
                            } else {
                                this
                            }
                        },
                        user = comment.user.let {
                            if (commentsInfo.showAuthor) it else null
                        },
                        showReactions = commentsInfo.supportReactions
                    )
                }
            )
        } else {
            // Absent comment info produces an empty title and an empty list, never null comments.
            CommentsInfoUiData("", emptyList())
        }
    }
}
