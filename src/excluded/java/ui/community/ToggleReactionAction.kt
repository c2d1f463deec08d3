/*
 * Toggles the viewer's reaction of one type on a feed post. It loads the stored message on the IO
 * dispatcher, then adds the reaction name and increments the per-type count if the viewer has not
 * reacted, otherwise it removes and decrements. Either branch then sends the edited message
 * through contactsRepository with the group's key and saves the result. Next it calls the matching
 * add or remove reaction method on IO and logs an add or remove analytics event.
 */
package ui.community

import analytics.AnalyticsManager
import app.analytics.events.OnAddMessageReaction
import app.analytics.events.OnRemoveMessageReaction
import app.communityfeed.CommunityFeedPostMessageUI
import com.bralador.bralador.managers.server.chat.models.ReactionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToggleReactionAction(
    private val viewModel: CommunityViewModel,
    private val item: CommunityFeedPostMessageUI,
    private val reaction: ReactionType
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val repository = viewModel.groupApi
        val id = item.postId
        // A missing stored message, or one with a null message body, ends the call with nothing
        // changed or logged.
        val entity =
            withContext(Dispatchers.IO) {
                repository.getMessage(id)
            } ?: return
        val message = entity.message ?: return

        val sender = viewModel.contactsRepository
        val userReacted = message.hasMyReaction(reaction)

        if (!userReacted) {
            message.myReactions.add(reaction.getReactionName())
            message.reactionCountByType.increment(reaction)

            val groupId = viewModel.groupId
            val key = repository.loadByKey(groupId)
            val chatMessage = sender.sendMessage(message, key)
            repository.saveItem(chatMessage)

            withContext(Dispatchers.IO) {
                repository.addMessageReaction(id, reaction)
            }

            // isUser compares the post's author id with the current user's id, so with no current
            // user it is false for any non-null author id.
            val isUser =
                item.message.userId == viewModel.getUiState().currentUser.value?.id
            (viewModel._analyticsManager as AnalyticsManager)
                .logEventWithProperties(
                    OnAddMessageReaction(reaction.getReactionName(), id, isUser)
                )
        } else {
            message.myReactions.remove(reaction.getReactionName())
            message.reactionCountByType.decrement(reaction)

            val groupId = viewModel.groupId
            val key = repository.loadByKey(groupId)
            val chatMessage = sender.sendMessage(message, key)
            repository.saveItem(chatMessage)

            withContext(Dispatchers.IO) {
                repository.removeMessageReaction(id, reaction)
            }
            (viewModel._analyticsManager as AnalyticsManager)
                .logEventWithProperties(
                    OnRemoveMessageReaction(reaction.getReactionName(), id)
                )
        }
    }
}
