/*
 * Defines what the conversations list screen observes and triggers: paged conversation data,
 * adapter callbacks, navigation targets and loading state, plus refresh and unread-filter actions.
 * The navigation type is nested in ConversationsViewModelImpl, so this interface depends on that
 * class.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.bralador.bralador.fragments.chat.conversations.ConversationUIData
import com.bralador.bralador.fragments.chat.conversations.ConversationsAdapter
import com.bralador.bralador.fragments.chat.conversations.ConversationsUiDataBoundaryCallback
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator

interface ConversationsViewModel {

    val conversations: LiveData<PagedList<ConversationUIData>>
    val interactionInterface: ConversationsAdapter.InteractionInterface
    val navigation: LiveData<ConversationsViewModelImpl.NavigationTarget>
    val loadingState: LiveData<ConversationsUiDataBoundaryCallback.LoadingState>
    val perCollaborator: PerCollaborator?

    fun onRefreshConversationsCalled()

    /** Lists only the conversations with unread messages while unreadOnly holds. */
    fun onUnreadFilterChanged(unreadOnly: Boolean)
}
