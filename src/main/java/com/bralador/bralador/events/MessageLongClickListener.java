package com.bralador.bralador.events;

/**
 * Written again: told the adapter position of the chat message that was long-pressed.
 */
public interface MessageLongClickListener {
    void onMessageLongClick(int position);
}
