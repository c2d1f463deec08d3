/*
 * Writes a LastMessage.Image to JSON and reads it back through a Gson whose LastMessage reads go
 * to LastMessageDeserializer, then feeds it a type name the deserializer can't map.
 */
package com.bralador.bralador.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.bralador.bralador.db.room.LastMessageDeserializer;
import com.bralador.bralador.fragments.chat.conversations.LastMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

/** The stored last message of a conversation is read back as the subclass its "type" names. */
public class LastMessageDeserializerTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(LastMessage.class, new LastMessageDeserializer())
            .create();

    @Test
    public void readsBackTheSubclassNamedByType() {
        String json = gson.toJson(new LastMessage.Image("Ann Lee"));

        LastMessage back = gson.fromJson(json, LastMessage.class);

        // Both equality and getType are checked, so the result must be an Image.
        assertEquals(new LastMessage.Image("Ann Lee"), back);
        assertEquals(LastMessage.MessageType.Image, back.getType());
    }

    @Test
    public void unknownTypeFailsTheRead() {
        // "Sticker" names no subclass here, so the read must throw rather than return null or a
        // default.
        assertThrows(UnsupportedOperationException.class,
                () -> gson.fromJson("{\"type\":\"Sticker\"}", LastMessage.class));
    }
}
