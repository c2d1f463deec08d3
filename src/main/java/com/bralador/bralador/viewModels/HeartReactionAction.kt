/*
 * Records a change to the heart reaction on one chat message. It first sends an add or remove
 * analytics event carrying the other user's id and role. It then asks the chat repository to store
 * the new reaction state.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.managers.analytics.base.v2.events.PrivateChat
import com.bralador.bralador.managers.server.chat.models.ReactionType

/**
 * Adds or removes the heart reaction on a chat message
 */
internal class HeartReactionAction(
    private val addNewHeartReaction: Boolean,
    private val viewModel: PersonalChatViewModelImpl,
    private val chatMessageId: String
) {

    suspend operator fun invoke() {

        if (addNewHeartReaction) viewModel.analyticsManager.sendAnalyticsEvent(
            PrivateChat.PrivateChatAddReaction(
                ReactionType.HEART.getAnalyticsName(ReactionType.HEART),
                viewModel.otherUserId,
                viewModel.otherUserRole
            )
        ) else viewModel.analyticsManager.sendAnalyticsEvent(
            PrivateChat.PrivateChatRemoveReaction(
                ReactionType.HEART.getAnalyticsName(ReactionType.HEART),
                viewModel.otherUserId,
                viewModel.otherUserRole
            )
        )
        // This runs after the analytics event, so the event is already sent if saving fails. True
        // adds the heart and false removes it.
        viewModel.chatRepo.setPersonalChatHeartReaction(chatMessageId, addNewHeartReaction)
    }
}
