/*
 * Declares the contract for a chat screen's view model: the room, thread and message it shows, the
 * navigation and ice-breaker streams the view observes, and the actions for links, blocking,
 * reactions and swapping in the fake thread context. It holds no behaviour, so every implementer
 * supplies all of it.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreakersByRoomId
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.network.response.Prompt
import com.bralador.bralador.ui.adapters.BaseChatViewNavigationTarget

interface BaseChatViewModel {
    var chatRoom: ChatRoom?
    var chatThread: ChatThread?
    var chatMessageId: String?
    var currentBottomChatMessage: ChatMessage?

    val generalNavigation: LiveData<GeneralNavigationTarget>
    val localNavigation: LiveData<BaseChatViewNavigationTarget>
    val liveDataIceBreakersByRoomId: LiveData<IceBreakersByRoomId>
    val onFakeThreadContextReplaced: LiveData<ChatMessage>

    val isNeedCheckWatchlistKeyWords: Boolean
    val isPendingApproval: Boolean

    fun replaceFakeThreadContext(chatMessage: ChatMessage)

    fun loadIceBreakers(chatRoomId: String)

    fun onUrlClicked(url: String)

    /**
     * Returns null, or a Prompt paired with a list of strings for the given text.
     */
    fun watchlistKeyWords(text: String): Pair<Prompt, List<String>>?

    fun onMenuBlockUserClick()

    fun onThreadRootMessageReacted(chatMessage: ChatMessage)
}
