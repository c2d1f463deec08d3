/*
 * Stores a list of ParsedTextEntity as a JSON string and restores it.
 */
package com.bralador.bralador.db.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import chat.feed.ParsedTextEntity

class ParsedTextEntityConverter {

    private val gson = Gson()

    fun parsedTextEntitiesToJson(value: List<ParsedTextEntity>): String {
        return gson.toJson(value)
    }

    fun toParsedTextEntityList(value: String): List<ParsedTextEntity> {
        // The anonymous TypeToken keeps the element type, so Gson builds ParsedTextEntity objects
        // instead of generic maps.
        val listType = object : TypeToken<List<ParsedTextEntity>>() {}.type
        return gson.fromJson(value, listType)
    }
}
