/*
 * Defines the contract a group chat screen's view model must meet. It exposes state for the screen
 * to observe: the session header, which bottom bar to show, the toolbar subtitle, the last sent
 * message, errors and tooltip data. It also takes user actions such as sending a message,
 * confirming a regular send and joining the room. It includes calls for the navigation tooltip's
 * shown flag, its analytics and a reaction-animation timestamp.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.chat.models.rooms.RoomContextResponse
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator
import com.bralador.bralador.network.response.SessionGroup

interface GroupChatViewModel {
    /**
     * Visible carries everything needed to draw the session header, while Update carries only a
     * replacement SessionGroup.
     */
    sealed class SessionViewState {
        data class Visible(
                val groupName: String,
                val isFromThread: Boolean,
                val sessionGroup: SessionGroup,
                val isMember: Boolean
        ) : SessionViewState()

        data class Update(val sessionGroup: SessionGroup) : SessionViewState()

    }

    /**
     * Chooses the bottom bar: the message input, optionally filled from PrePopulatedData, or a
     * join prompt.
     */
    sealed class BottomViewType {
        data class Input(val prePopulatedData: PrePopulatedData?) : BottomViewType()
        object JoinCommunity : BottomViewType()
    }

    val lastSentMessage: LiveData<ChatMessage>
    val error: LiveData<String>
    val tooltipData: LiveData<RoomContextResponse>

    val sessionViewState: LiveData<SessionViewState>
    val bottomViewType: LiveData<BottomViewType>
    val toolBarSubtitle: LiveData<String>
    /**
     * A plain nullable value rather than LiveData, so callers read it directly and get no change
     * notifications.
     */
    val perCollaborator: PerCollaborator?

    fun onUserClickedSendMessage(message: ChatMessage, isPendingApproval: Boolean = false)
    fun onSendRegularMessageConfirmed(message: ChatMessage)
    fun onJoinGroupChatSuccess(chatRoom: ChatRoom)
    fun needShowNavigationToolTip(): Boolean
    fun setNavigationToolTip(isNeedShow: Boolean)
    fun sendAnalyticsNavToolTipShown()
    fun sendAnalyticsNavToolTipClicked()
    fun setReactionAnimationTimestamp()
}
