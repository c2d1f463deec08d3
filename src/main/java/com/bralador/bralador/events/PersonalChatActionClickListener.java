package com.bralador.bralador.events;

/**
 * Written again: told the adapter position of the personal chat message whose action button was tapped.
 */
public interface PersonalChatActionClickListener {
    void onActionClicked(int position);
}
