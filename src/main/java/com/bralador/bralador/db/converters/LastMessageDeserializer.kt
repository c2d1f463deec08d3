/*
 * Gson deserializer that picks the LastMessage subclass from the object's "type" field, then hands
 * the same JSON back to Gson for that concrete class.
 */
package com.bralador.bralador.db.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.bralador.bralador.fragments.chat.conversations.LastMessage
import java.lang.reflect.Type

class LastMessageDeserializer : JsonDeserializer<LastMessage?> {
    override fun deserialize(
        json: JsonElement, typeOfT: Type,
        context: JsonDeserializationContext,
    ): LastMessage? {
        if (json is JsonObject) {
            // The value must equal a subclass's simple name, e.g. "Image" selects
            // LastMessage.Image, so renaming a subclass changes the accepted value. A missing
            // field makes get return null, and this line then throws.
            val type = json.get("type").asString
            return if (type == LastMessage.Video::class.java.simpleName) {
                context.deserialize(json, LastMessage.Video::class.java)
            } else if (type == LastMessage.Image::class.java.simpleName) {
                context.deserialize(json, LastMessage.Image::class.java)
            } else if (type == LastMessage.StartConversation::class.java.simpleName) {
                context.deserialize(json, LastMessage.StartConversation::class.java)
            } else if (type == LastMessage.RawText::class.java.simpleName) {
                context.deserialize(json, LastMessage.RawText::class.java)
            } else throw UnsupportedOperationException("Can not convert $json object to any of LastMessage children")
        }
        // Arrays and primitives end here, since only objects are handled above.
        throw IllegalStateException("Not a JSON Object: $json")
    }
}
