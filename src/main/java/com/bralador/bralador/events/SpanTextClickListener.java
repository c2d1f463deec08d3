package com.bralador.bralador.events;

/**
 * Receives clicks on the tag and link spans of a span text view.
 */
public interface SpanTextClickListener {

    void onTagClicked(String tag);

    void onUrlClicked(String url);
}
