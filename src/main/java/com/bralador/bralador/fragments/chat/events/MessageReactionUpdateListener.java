/*
 * Callback reporting a reaction change on the message at an adapter position.
 */
package com.bralador.bralador.fragments.chat.events;

import com.bralador.bralador.managers.server.chat.models.ReactionType;

public interface MessageReactionUpdateListener {

    void onReactionUpdated(int position, ReactionType type);
}
