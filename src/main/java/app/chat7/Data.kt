/*
 * Chat items state that wraps a list of text message items.
 */
package app.chat7

import com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI.TextMessage as ChatMessageItem

internal data class Data(val data: List<ChatMessageItem>) : ChatItemsState()
