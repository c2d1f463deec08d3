package com.bralador.bralador.events;

/**
 * Written again: told the adapter position of the personal chat message whose heart was tapped.
 */
public interface PersonalChatLoveReactionClickListener {
    void onHeartClicked(int position);
}
