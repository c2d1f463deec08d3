/*
 * Applies values from the comments screen to its fragment, and the constructor's type number picks
 * the branch. Type 0 takes a CommentsInfoUiData: it fills the adapter and title and may scroll
 * once to a requested comment. Any other type handles navigation events, either opening a profile
 * screen or showing a reaction bottom sheet, and sends unknown events to ErrorReporter.fail().
 */
package app.comments

import android.os.Bundle
import app.support2.AppUtils
import com.bralador.bralador.ui.aggregated_architecture.content.comments.ContentPostCommentsFragment
import com.bralador.bralador.ui.aggregated_architecture.content.reaction.ReactionToUserBottomSheet
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity
import z5.ErrorReporter

class CommentsEventHandler(
    private val fragment: ContentPostCommentsFragment,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if type 0 is paired with any other kind of
                // value.
                value as CommentsInfoUiData
                val comments = value.comments
                fragment.commentsAdapterLazy.value.differ.b(
                    comments.map {
                        // Each copy passes its own field values back in, so the list holds new
                        // instances equal to the old ones.
                        it.copy(
                            body = it.body,
                            id = it.id,
                            reactionsCountByType = it.reactionsCountByType,
                            isHeartClicked = it.isHeartClicked,
                            isHelpfulClicked = it.isHelpfulClicked,
                            title = it.title,
                            user = it.user,
                            showReactions = it.showReactions
                        )
                    }
                )

                fragment.binding.titleView.text = value.title

                // A pending commentId comes from the fragment and is matched by id against the new
                // list.
                fragment.commentId?.let { commentId ->
                    val commentToSet = comments.firstOrNull { itemUiData ->
                        itemUiData.id == commentId
                    }
                    commentToSet?.let { item ->
                        val position = comments.indexOf(item)
                        // A match at index 0 is not scrolled to and commentId stays set, so a
                        // later emission searches for it again.
                        if (position > 0) {
                            // Posting defers the scroll to a later pass of the view's message
                            // queue, after the current update has been handled.
                            fragment.binding.recyclerView.post {
                                fragment.binding.recyclerView.scrollToPosition(position)
                            }
                            // Clearing the id makes the scroll a one-time action, so later list
                            // updates leave the position alone.
                            fragment.commentId = null
                        }
                    }
                }
            }
            else -> {
                when (value) {
                    is NavigateToUserProfile -> {
                        OtherProfileActivity.NO_VALUE
                        fragment.startActivity(
                            AppUtils.createProfileIntent(
                                fragment.requireContext(), value.userId
                            )
                        )
                    }
                    is NavigateToReactionToUser -> {
                        val reaction = value.reactionToUser
                        // When the fragment has no activity there is no fragment manager, so the
                        // sheet is skipped silently.
                        fragment.activity?.let {
                            ReactionToUserBottomSheet().apply {
                                // Passing the reaction through arguments, rather than a field,
                                // lets the sheet read it again after being recreated.
                                arguments = Bundle().apply {
                                    putParcelable(
                                        "arg_reaction_to_user",
                                        reaction
                                    )
                                }
                            }.show(it.supportFragmentManager, "ReactionToUserBottomSheet")
                        }
                    }
                    else -> ErrorReporter.fail()
                }
            }
        }
    }
}
