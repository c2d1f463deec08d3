/*
 * Describes a conversation's last message as a sealed type in which each subclass fixes its own
 * MessageType, so type always matches the subclass.
 */
package com.bralador.bralador.fragments.chat.conversations

import com.google.gson.annotations.SerializedName

sealed class LastMessage(@SerializedName("type") val type: MessageType) {

    data class RawText(@SerializedName("text") val text: String) : LastMessage(MessageType.RawText)

    data class Image(@SerializedName("userFullName") val userFullName: String) :
        LastMessage(MessageType.Image)

    data class Video(@SerializedName("userFullName") val userFullName: String) :
        LastMessage(MessageType.Video)

    /**
     * As a data object, every reference compares equal, which matters for isSameAs.
     */
    data object StartConversation : LastMessage(MessageType.StartConversation)

    enum class MessageType {
        Video, Image, StartConversation, RawText
    }

    companion object
}
