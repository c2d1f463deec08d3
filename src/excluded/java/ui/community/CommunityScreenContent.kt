/*
 * Holds the viewer, one feed post, a few flags and the per-action callbacks, and invoke draws that
 * post as a single MessageItem row in a lazy list. It turns the flags into the positional
 * arguments MessageItem expects. It also binds most callbacks to the post so MessageItem can fire
 * them without arguments.
 */
package ui.community

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.communityfeed.CommunityFeedPostMessageUI
import app.communityfeed.CommunityFeedTutorialStep
import app.ui.dimens.Dimens
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.users.models.User
import ui.community.message.MessageItem
import util.date.DateFormatter

class CommunityScreenContent(
    val user: User?,
    val item: CommunityFeedPostMessageUI,
    val canReact: Boolean,
    val canEdit: Boolean,
    val isVisible: Boolean,
    val onReact: (CommunityFeedPostMessageUI, ReactionType) -> Unit,
    val tutorialStep: CommunityFeedTutorialStep,
    val reactions: Set<String>, val scrollState: DateFormatter,
    val onAvatarClick: (CommunityFeedPostMessageUI) -> Unit,
    val onNameClick: (CommunityFeedPostMessageUI) -> Unit,
    val onMessageClick: (CommunityFeedPostMessageUI) -> Unit,
    val onMediaClick: (CommunityFeedPostMessageUI) -> Unit,
    val onLinkClick: (CommunityFeedPostMessageUI) -> Unit,
    val onReplyClick: (CommunityFeedPostMessageUI) -> Unit,
    val onMoreClick: (CommunityFeedPostMessageUI) -> Unit,
    val onReactionSelect: (CommunityFeedPostMessageUI, ReactionType) -> Unit,
    val onReactionRemove: (CommunityFeedPostMessageUI, ReactionType) -> Unit,
    val onCommentClick: (CommunityFeedPostMessageUI) -> Unit,
    val onShareClick: (CommunityFeedPostMessageUI) -> Unit,
    val onSaveClick: (CommunityFeedPostMessageUI) -> Unit,
    val onDismiss: (CommunityFeedPostMessageUI) -> Unit,
    val onRetry: () -> Unit
) {

    @Composable
    fun invoke(scope: LazyItemScope) {
        // Compares the viewer's id with the author's id; when both are null, for example no viewer
        // and no author, null == null makes this true as well.
        val toneDown = (this.user?.id == this.item.message.user?.id)
        val showReactionsBar = this.canReact
        // isBlocked takes isVisible and isNew takes canEdit. MessageItem receives them by position
        // with canEdit first, so swapping these arguments swaps their meaning.
        val isBlocked = this.isVisible
        val isNew = this.canEdit
        // True only at the REACTIONS tutorial step.
        val hasLocation = (this.tutorialStep == CommunityFeedTutorialStep.REACTIONS)
        // Tests the reactions set against the author's user id, not against a reaction name.
        val hasAttachment = this.reactions.contains(this.item.message.user?.id)
        // Arguments are positional, and the literal true sits between the flags and the reaction
        // callback. The reaction lambdas pair the captured post with the ReactionType that
        // MessageItem passes. onMoreClick and onDismiss are passed unwrapped, so they receive
        // whatever item MessageItem supplies.
        MessageItem(
            Modifier
                .fillMaxWidth(1.0f)
                .padding(
                    start = Dimens.contentPadding,
                    top = Dimens.contentPadding,
                    end = Dimens.contentPadding
                ),
            toneDown,
            this.item,
            showReactionsBar,
            isNew,
            isBlocked,
            true,
            { item -> this.onReact(this.item, item) },
            hasLocation,
            hasAttachment,
            this.scrollState,
            { this.onAvatarClick(this.item) },
            { this.onNameClick(this.item) },
            { this.onMessageClick(this.item) },
            { this.onMediaClick(this.item) },
            { this.onLinkClick(this.item) },
            { this.onReplyClick(this.item) },
            this.onMoreClick,
            { item -> this.onReactionSelect(this.item, item) },
            { item -> this.onReactionRemove(this.item, item) },
            { this.onCommentClick(this.item) },
            { this.onShareClick(this.item) },
            { this.onSaveClick(this.item) },
            this.onDismiss,
            this.onRetry
        )
    }
}
