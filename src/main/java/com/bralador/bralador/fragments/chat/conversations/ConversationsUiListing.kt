package com.bralador.bralador.fragments.chat.conversations

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

/**
 * Represents the information needed to handle data from multiple requests to the chat API
 * (Load or Refresh)
 */
data class ConversationsUiListing(
    val conversations: LiveData<PagedList<ConversationUIData>>,
    val networkState: LiveData<ConversationsUiDataBoundaryCallback.LoadingState>
)
