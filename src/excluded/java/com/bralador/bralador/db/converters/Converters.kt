/*
 * Turns chat header data, last messages, chat messages and badge styles into JSON strings and
 * back, all through one shared Gson instance.
 */
package com.bralador.bralador.db.converters

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.bralador.bralador.fragments.chat.conversations.LastMessage
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.utils.InterfaceAdapter
import header.ChatHeaderData
import badge.BadgeStyle

class Converters {
    /**
     * LastMessage reads go through LastMessageDeserializer and ChatHeaderData goes through
     * InterfaceAdapter, so every method below shares these registrations.
     */
    private val gson = GsonBuilder().registerTypeAdapter(LastMessage::class.java, LastMessageDeserializer())
            .registerTypeAdapter(ChatHeaderData::class.java, InterfaceAdapter<ChatHeaderData>()).create()

    // Reads JSON into the reified type through a TypeToken, keeping generic information.
    private inline fun <reified T> Gson.fromJson(json: String): T =
        fromJson(json, object : TypeToken<T>() {}.type)

    /**
     * Passing ChatHeaderData::class.java makes Gson pick the adapter registered for that declared
     * type rather than one for the object's runtime class.
     */
    fun headerDataToJson(headerData: ChatHeaderData): String {
        return gson.toJson(headerData, ChatHeaderData::class.java)
    }

    fun headerDataFromJson(string: String): ChatHeaderData {
        return gson.fromJson(string, ChatHeaderData::class.java)
    }

    fun lastMessageToJson(lastMessage: LastMessage): String {
        return gson.toJson(lastMessage)
    }

    fun toLastMessage(string: String): LastMessage {
        return gson.fromJson(string)
    }

    fun chatMessageToJson(chatMessage: ChatMessage): String {
        return gson.toJson(chatMessage)
    }

    fun toChatMessage(string: String): ChatMessage {
        return gson.fromJson(string)
    }

    /**
     * A null badge style becomes the JSON text null, which toBadgeStyle reads back as null.
     */
    fun badgeStyleToJson(value: BadgeStyle?): String {
        return gson.toJson(value)
    }

    fun toBadgeStyle(string: String): BadgeStyle? {
        return gson.fromJson(string)
    }

}
