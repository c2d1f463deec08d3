/*
 * Room type converters that store conversation and message objects as JSON text through one Gson
 * instance. LastMessage goes through a deserializer that picks the subclass from a type field, and
 * ChatHeaderData goes through InterfaceAdapter. The other types use Gson's default reflection.
 */
package com.bralador.bralador.db.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.bralador.bralador.fragments.chat.chatroom.personal.ChatHeaderData
import com.bralador.bralador.fragments.chat.conversations.BadgeStyle
import com.bralador.bralador.fragments.chat.conversations.LastMessage
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.utils.InterfaceAdapter

class Converters {

    private val gson = GsonBuilder()
            .registerTypeAdapter(LastMessage::class.java, LastMessageDeserializer())
            .registerTypeAdapter(ChatHeaderData::class.java, InterfaceAdapter<ChatHeaderData>())
            .create()

    @TypeConverter
    fun fromLastMessage(lastMessage: LastMessage): String {
        return gson.toJson(lastMessage)
    }

    @TypeConverter
    fun toLastMessage(string: String): LastMessage {
        // Uses the reified helper below, so T comes from the declared return type; LastMessage
        // then reaches LastMessageDeserializer.
        return gson.fromJson(string)
    }

    @TypeConverter
    fun fromBadgeStyle(badgeStyle: BadgeStyle?): String {
        return gson.toJson(badgeStyle)
    }

    @TypeConverter
    fun toBadgeStyle(string: String): BadgeStyle? {
        return gson.fromJson(string)
    }

    @TypeConverter
    fun fromChatMessage(chatMessage: ChatMessage): String {
        return gson.toJson(chatMessage)
    }

    @TypeConverter
    fun toChatMessage(string: String): ChatMessage {
        return gson.fromJson(string)
    }
    
    @TypeConverter
    fun fromHeaderData(headerData: ChatHeaderData): String {
        // Passing the declared class makes Gson use the adapter registered for ChatHeaderData
        // rather than the runtime class.
        return gson.toJson(headerData, ChatHeaderData::class.java)
    }

    @TypeConverter
    fun toHeaderData(string: String): ChatHeaderData {
        return gson.fromJson(string, ChatHeaderData::class.java)
    }

    /**
     * Builds a TypeToken from the reified type, so generic types keep their parameters at run
     * time.
     */
    inline fun <reified T> Gson.fromJson(json: String): T =
            this.fromJson<T>(json, object: TypeToken<T>() {}.type)
}
