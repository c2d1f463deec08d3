/*
 * Defines the contract between the personal chat screen and its view model. The screen observes
 * state through LiveData members and one SharedFlow, and reports user actions through the
 * on-prefixed methods. The nested types describe where to navigate, which bottom bar to show, the
 * toolbar content, the rating prompt and the menu options.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI
import com.bralador.bralador.fragments.chat.conversations.BadgeStyle
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreaker
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreakersByRoomId
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.bralador.collaborations.CollaborationValue
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.network.response.Action
import kotlinx.coroutines.flow.SharedFlow

/**
 * Extending LifecycleObserver lets an implementation be added as an observer of a Lifecycle.
 */
interface PersonalChatViewModel : LifecycleObserver {
    val messages: LiveData<List<ChatMessageUI>>
    val canSendMedia: Boolean
    val bottomViewType: LiveData<BottomViewType>
    /**
     * The value is nullable, so observers must handle a null target as well as the three
     * NavigationTarget cases.
     */
    val localNavigation: LiveData<NavigationTarget?>
    val generalNavigation: LiveData<GeneralNavigationTarget>
    val toolbarData: LiveData<ToolbarData>
    val jumpToMessage: LiveData<ChatMessage?>
    val error: LiveData<String?>

    //For paged loading
    val reachedRootMessage: LiveData<Boolean>
    val generalLoadingVisible: LiveData<Boolean>
    val messageUpdated: LiveData<ChatMessage?>
    val iceBreakers: LiveData<IceBreakersByRoomId>

    fun onMenuReportClicked()
    fun onFinishCalled()
    fun onMarkChatRoomRead()
    fun onOtherUserProfileClick()
    fun onInvalidateChatRoom(chatRoomId: String)

    /**
     * The message passed in marks the edge of the loaded range for paging upward, and
     * onLoadMessagesBelow mirrors it downward.
     */
    fun onLoadMessagesAbove(topMessage: ChatMessage)
    fun onLoadMessagesBelow(bottomMessage: ChatMessage)
    /**
     * The adapter position is passed together with the message being deleted.
     */
    fun onMessageDeleteConfirmed(selectedMessage: ChatMessageUI, position: Int)

    fun onLongClick()

    fun onHeartReactionClicked(chatMessageId: String, addNewHeartReaction:
    Boolean)

    fun onCameraClick()
    /**
     * The caller passes its current message count together with the message to post.
     */
    fun onUserClickedSendMessage(message: ChatMessageWithExtrasToPost, currentMessagesCount: Int)

    fun onReportMessage(reportType: String, selectedMessage: ChatMessageUI)
    fun onActionButtonClicked(chatMessageId: String, actionData: Action)
    fun onAcceptChatClicked()
    fun onDeclineChatClicked()

    /**
     * This is a SharedFlow, unlike the LiveData members, so the screen collects it rather than
     * observes it.
     */
    val rateHelperFlow: SharedFlow<RateState>
    fun postRateReview(rating: Int)
    fun postDismissed()

    fun onMenuBlockUserClick()
    fun onUrlClicked(url: String)

    val menuData: LiveData<MenuData>
    fun onIceBreakerClicked(icebreaker: IceBreaker, triggeringUser: Boolean)
    /**
     * The lookup is synchronous and returns null when no value is produced for the given type.
     */
    fun getCollaborationValues(collaborationType: String): CollaborationValue?


    sealed class NavigationTarget {
        object Finish : NavigationTarget()
        data class DeclineConfirmationDialog(val chatRoom: ChatRoom) : NavigationTarget()
        data class OtherUserProfile(val userId: String) : NavigationTarget()
    }

    /**
     * The bottom area is either a Join view or a message Input view.
     */
    sealed class BottomViewType {
        object Join : BottomViewType()
        object Input : BottomViewType()
    }

    data class ToolbarData(val title: String, val imageUrl: String?, val isFlagged: Boolean,
                           val collaborationType: String?, val onlineIndicatorVisibility: Int,
                           val buddyHelperBadgeStyle: BadgeStyle?
    )

    sealed class RateState {
        object Gone : RateState()
        /**
         * A visible rating prompt carries the helper's name to display.
         */
        data class Visible(
            val helperName: String
        ) : RateState()
    }

    data class MenuData(val showBlockUser: Boolean)
}
