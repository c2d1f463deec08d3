package com.bralador.bralador.managers.server.chat.models

/**
 * A chat message's reaction state as read from [ChatMessage.getReactions].
 */
data class MessageReactions(val myReaction: ReactionType?)
