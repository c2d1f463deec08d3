/*
 * Defines what a chat thread screen observes and triggers. It exposes LiveData for the live
 * indicator, the sticky session button, the bottom bar, the last sent message and challenge
 * toasts. It also exposes the thread root id and collaborator, and actions for joining a group
 * chat and sending messages.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData

import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator
import com.bralador.bralador.network.response.SessionGroup

interface ChatThreadViewModel {
    val liveIndicatorVisible: LiveData<Boolean>
    val sessionViewState: LiveData<StickButtonViewState>
    val bottomViewType: LiveData<BottomViewType>
    val chatThreadRootMessageId: String?
    val lastSentMessage: LiveData<ChatMessage>
    val perCollaborator: PerCollaborator?
    val toastChallenge: LiveData<String>

    /**
     * Picks between the message input bar and a join-community prompt.
     */
    sealed class BottomViewType {
        object Input : BottomViewType()
        object JoinCommunity : BottomViewType()
    }

    fun onJoinGroupChatSuccess(chatRoom: ChatRoom)

    /**
     * Gone hides the sticky session button. Update carries a refreshed session group, and
     * SessionStateVisible carries everything needed to show it.
     */
    sealed class StickButtonViewState() {
        object Gone : StickButtonViewState()
        data class Update(val sessionGroup: SessionGroup) : StickButtonViewState()
        data class SessionStateVisible(val groupName: String,
                                       val isFromThread: Boolean,
                                       val sessionGroup: SessionGroup,
                                       val isMember: Boolean) : StickButtonViewState()
    }

    /**
     * isPendingApproval defaults to false when callers omit it.
     */
    fun sendChatMessage(chatMessage: ChatMessageWithExtrasToPost, isPendingApproval: Boolean = false)
}
