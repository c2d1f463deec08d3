/*
 * Callback that receives the ReactionUser picked from a reactions list.
 */
package com.bralador.bralador.fragments.reactiones;

import com.bralador.bralador.managers.server.chat.models.ReactionUser;

public interface OnReactionUserSelectedListener {
    void onReactionUserSelected(ReactionUser reactionUser);
}
