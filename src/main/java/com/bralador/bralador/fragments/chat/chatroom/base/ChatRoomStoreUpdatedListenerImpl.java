/*
 * Implements ChatRoomStoreUpdatedListener with an empty body and adds no members.
 */
package com.bralador.bralador.fragments.chat.chatroom.base;

import com.bralador.bralador.events.ChatRoomStoreUpdatedListener;

public class ChatRoomStoreUpdatedListenerImpl implements ChatRoomStoreUpdatedListener {
}
