package com.bralador.bralador.events;

/**
 * Told that the chat room store was updated. The first commit's implementation,
 * ChatRoomStoreUpdatedListenerImpl, declares no members, so none are named here.
 */
public interface ChatRoomStoreUpdatedListener {
}
