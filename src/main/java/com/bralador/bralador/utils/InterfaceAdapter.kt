package com.bralador.bralador.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Gson adapter for an abstract or sealed type: writes the concrete class name beside the object's
 * own fields, and reads that class back, so a subtype survives a round trip through JSON.
 */
class InterfaceAdapter<T : Any> : JsonSerializer<T>, JsonDeserializer<T> {

    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val json = JsonObject()
        json.addProperty(CLASS_NAME, src.javaClass.name)
        json.add(DATA, context.serialize(src, src.javaClass))
        return json
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {
        val obj = json.asJsonObject
        val className = obj.get(CLASS_NAME)?.asString
            ?: throw JsonParseException("no $CLASS_NAME in $json")
        val type = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            throw JsonParseException(e)
        }
        return context.deserialize(obj.get(DATA), type)
    }

    private companion object {
        const val CLASS_NAME = "CLASSNAME"
        const val DATA = "DATA"
    }
}
