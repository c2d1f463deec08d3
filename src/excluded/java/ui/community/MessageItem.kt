/*
 * Renders one row of a lazy list of community feed messages: the index selects an item from
 * messages, and the row's flags, grouping and per-item callbacks are worked out and passed to
 * MessageItemRow. render follows the Compose composer protocol by hand. It folds whether index
 * changed into a dirty bit mask and skips the whole group when nothing changed. Each callback that
 * needs the feed item is wrapped in a lambda cached in the composer, so MessageItemRow gets the
 * same lambda across recompositions. Callbacks that take no item are passed through as they are.
 */
package ui.community

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import app.communityfeed.CommunityFeedPostMessageUI
import app.communityfeed.CommunityFeedTutorialStep
import app.text.ContentRenderer
import app.ui.dimens.Dimens
import com.bralador.bralador.managers.server.users.models.User
import paging.ImageRequestHolder
import ui.community.message.MessageItemRow
import util.date.DateFormatter

class MessageItem(
    val messages: ImageRequestHolder<CommunityFeedPostMessageUI>,
    val currentUser: User?,
    val showHeader: Boolean,
    val showAvatar: Boolean,
    val compact: Boolean,
    val previousMessage: CommunityFeedPostMessageUI?,
    val onAction: (CommunityFeedPostMessageUI, Any?) -> Unit,
    val section: CommunityFeedTutorialStep,
    val selectedUserIds: Set<String?>,
    val theme: DateFormatter,
    val onReact: (CommunityFeedPostMessageUI) -> Unit,
    val onReply: (CommunityFeedPostMessageUI) -> Unit,
    val onEdit: (CommunityFeedPostMessageUI) -> Unit,
    val onDelete: (CommunityFeedPostMessageUI) -> Unit,
    val onPin: (CommunityFeedPostMessageUI) -> Unit,
    val onCopy: (CommunityFeedPostMessageUI) -> Unit,
    val onOpenThread: (Any?) -> Unit,
    val onSelectUser: (CommunityFeedPostMessageUI, Any?) -> Unit,
    val onTapUser: (CommunityFeedPostMessageUI, Any?) -> Unit,
    val onQuote: (CommunityFeedPostMessageUI) -> Unit,
    val onOpenImage: (CommunityFeedPostMessageUI) -> Unit,
    val onRetry: (CommunityFeedPostMessageUI) -> Unit,
    val onOpenLinks: (Any?) -> Unit,
    val onDismiss: () -> Unit,
) : ContentRenderer<LazyItemScope, Int, Composer, Int, Unit> {
    override fun render(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 0x30 hold the index's change state; when neither is set, the composer is asked and
        // 32 (changed) or 16 (unchanged) is merged in, e.g. changed=0 with a new index gives
        // dirty=32.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The body runs unless dirty and 0x91 equals 144, e.g. dirty=16 gives 16, not 144, so it
        // runs; the low bit is passed as the second argument.
        if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
            // An index with no item yet renders nothing for this row.
            val feedItem = messages[index] ?: return
            val msg = feedItem.message // ChatMessage

            val mod = Modifier
                .fillMaxWidth()
                .padding(start = Dimens.itemSpacing, top = Dimens.itemSpacing, end = Dimens.itemSpacing)

            // If there is no current user and the message has no user, both ids are null and the
            // message counts as own.
            val isOwn = currentUser?.id == msg.user?.id
            val previous = previousMessage
            // With no previous message this compares null to postId, so an item with a null postId
            // would also count as the same group.
            val sameGroupAsPrevious = previous?.postId == feedItem.postId
            // The lambda is rebuilt only when onAction or the feed item instance changes;
            // otherwise the cached one is reused.
            val onItemAction = composer.cache(composer.changed(onAction) or composer.changedInstance(feedItem)) {
                { value: Any? -> onAction(feedItem, value) }
            }
            // Only the first item, with no previous message, on the reactions step
            val showDivider = index == 0 && previous == null && section == CommunityFeedTutorialStep.REACTIONS
            // The set holds nullable ids, so a message without a user is selected if null is in
            // the set.
            val isSelected = selectedUserIds.contains(msg.user?.id)
            val react = composer.cache(composer.changed(onReact) or composer.changedInstance(feedItem)) {
                { onReact(feedItem) }
            }
            val reply = composer.cache(composer.changed(onReply) or composer.changedInstance(feedItem)) {
                { onReply(feedItem) }
            }
            val edit = composer.cache(composer.changed(onEdit) or composer.changedInstance(feedItem)) {
                { onEdit(feedItem) }
            }
            val delete = composer.cache(composer.changed(onDelete) or composer.changedInstance(feedItem)) {
                { onDelete(feedItem) }
            }
            val pin = composer.cache(composer.changed(onPin) or composer.changedInstance(feedItem)) {
                { onPin(feedItem) }
            }
            val copy = composer.cache(composer.changed(onCopy) or composer.changedInstance(feedItem)) {
                { onCopy(feedItem) }
            }
            val selectUser = composer.cache(composer.changed(onSelectUser) or composer.changedInstance(feedItem)) {
                { value: Any? -> onSelectUser(feedItem, value) }
            }
            val tapUser = composer.cache(composer.changed(onTapUser) or composer.changedInstance(feedItem)) {
                { value: Any? -> onTapUser(feedItem, value) }
            }
            val quote = composer.cache(composer.changed(onQuote) or composer.changedInstance(feedItem)) {
                { onQuote(feedItem) }
            }
            val openImage = composer.cache(composer.changed(onOpenImage) or composer.changedInstance(feedItem)) {
                { onOpenImage(feedItem) }
            }
            val retry = composer.cache(composer.changed(onRetry) or composer.changedInstance(feedItem)) {
                { onRetry(feedItem) }
            }

            // Arguments are positional, so their order must match MessageItemRow's parameter
            // order.
            MessageItemRow(
                mod,
                isOwn,
                feedItem,
                showHeader,
                showAvatar,
                compact,
                sameGroupAsPrevious,
                onItemAction,
                showDivider,
                isSelected,
                theme,
                react,
                reply,
                edit,
                delete,
                pin,
                copy,
                onOpenThread,
                selectUser,
                tapUser,
                quote,
                openImage,
                retry,
                onOpenLinks,
                onDismiss,
                composer,
                0,
            )
        } else {
            // When neither the inputs nor the index changed, the row composed before is kept as it
            // is.
            composer.skipToGroupEnd()
        }
    }
}
