package app.chat7

/**
 * UI state that carries the current list of chat message items.
 */
internal data class Data(val data: List<ChatMessageItem>) : StateBase()
