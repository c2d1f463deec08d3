/*
 * A Gson deserializer that restores the concrete LastMessage subclass from the JSON's type string,
 * which must equal the subclass's simple class name.
 */
package com.bralador.bralador.db.room

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.bralador.bralador.fragments.chat.conversations.LastMessage
import java.lang.reflect.Type

class LastMessageDeserializer : JsonDeserializer<LastMessage> {
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
    ): LastMessage {
        // Throws if the JSON is not an object or has no type field; for example,
        // {"type":"Image",...} selects LastMessage.Image.
        val typeName: String = json.asJsonObject.get("type").asString
        return if (typeName == LastMessage.Video::class.java.simpleName) {
            // Delegating with a concrete subclass avoids recursing into this deserializer, which
            // is registered only for LastMessage itself.
            context.deserialize(json, LastMessage.Video::class.java)
        } else if (typeName == LastMessage.Image::class.java.simpleName) {
            context.deserialize(json, LastMessage.Image::class.java)
        } else if (typeName == LastMessage.StartConversation::class.java.simpleName) {
            context.deserialize(json, LastMessage.StartConversation::class.java)
        } else if (typeName == LastMessage.RawText::class.java.simpleName) {
            context.deserialize(json, LastMessage.RawText::class.java)
        } else {
            throw UnsupportedOperationException(
                    "Can not convert $json object to any of LastMessage children"
            )
        }
    }
}
