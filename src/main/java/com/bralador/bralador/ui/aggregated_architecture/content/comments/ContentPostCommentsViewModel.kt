/*
 * Defines the comments screen's view model: it takes comment actions through CommentActionListener
 * and exposes comment display data and navigation targets, either to a reaction-to-user view or to
 * a user profile by ID.
 */
package com.bralador.bralador.ui.aggregated_architecture.content.comments

import androidx.lifecycle.LiveData
import app.comments.CommentActionListener
import app.comments.CommentsInfoUiData

import reactions2.ReactionToUser

interface ContentPostCommentsViewModel: CommentActionListener {

    val commentsUiData: LiveData<CommentsInfoUiData>
    val navigation: LiveData<NavigationTarget>

    sealed class NavigationTarget {
        data class NavigateToReactionToUser(val reactionToUser: ReactionToUser) : NavigationTarget()
        data class NavigateToUserProfile(val userID: String) : NavigationTarget()
    }
}
