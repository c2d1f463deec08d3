package com.bralador.bralador.fragments.chat.conversations

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each subclass passes its own fixed type, so type always matches the subclass.
 */
sealed class LastMessage(@b_2("type") val type: MessageType) {

    data class RawText(@b_2("text") val text: String) : LastMessage(MessageType.RawText)

    data class Image(@b_2("userFullName") val userFullName: String) :
        LastMessage(MessageType.Image)

    data class Video(@b_2("userFullName") val userFullName: String) :
        LastMessage(MessageType.Video)

    /**
     * Holds no payload, so one shared instance stands for every case.
     */
    data object StartConversation : LastMessage(MessageType.StartConversation)

    enum class MessageType {
        Video, Image, StartConversation, RawText
    }

    companion object
}
