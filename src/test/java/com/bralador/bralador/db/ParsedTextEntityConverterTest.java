package com.bralador.bralador.db;

import static org.junit.Assert.assertEquals;

import chat.feed.ParsedTextEntity;
import com.bralador.bralador.db.converters.ParsedTextEntityConverter;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** A feed message's parsed spans are stored as JSON text and read back as typed entities. */
public class ParsedTextEntityConverterTest {

    @Test
    public void spansComeBackAsEntitiesInOrder() {
        ParsedTextEntityConverter converter = new ParsedTextEntityConverter();
        List<ParsedTextEntity> spans = Arrays.asList(
                new ParsedTextEntity("@ann", "mention", 0, 4, null),
                new ParsedTextEntity("site", "link", 10, 14, "https://example.org/a"));

        List<ParsedTextEntity> back =
                converter.toParsedTextEntityList(converter.parsedTextEntitiesToJson(spans));

        assertEquals(spans, back);
        // Elements are entities, not Gson's generic maps.
        assertEquals("https://example.org/a", back.get(1).getUrl());
    }
}
