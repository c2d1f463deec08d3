/*
 * Collects flags about recent chat room events, such as a message being sent, lists being reloaded
 * or a targeted message being loaded. Scrolling and list-update logic reads these flags and clears
 * them later.
 */
package com.bralador.bralador.fragments.chat.chatroom;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;

public class ChatMessageScrollModel {

    /**
     * All of these start as false.
     */
    public boolean threadMessagesReloaded, typing, usersReloaded, messagesReloaded, chatMessageSent, allowLoadMore, shouldUpdateDataSet;
    public ChatMessage sentChatMessage;
    public ChatMessage replyChatMessage;
    /**
     * Marked volatile so that a change written on one thread is seen by reads on another thread.
     */
    public volatile boolean isLoadingMore = false;
    public ChatMessage loadingSpecificChatMessage = null;
    public boolean isLoadingSpecificMessage = false;

    public ChatMessageScrollModel() {

    }

    public void clearSentMessage() {
        sentChatMessage = null;
    }

    /**
     * This requests a data-set update and a reload, blocks load-more, and drops any reply target.
     * clearSentMessage later clears only the stored message and leaves chatMessageSent as it is.
     */
    public void onChatMessageSent(ChatMessage chatMessage) {
        shouldUpdateDataSet = true;
        messagesReloaded = true;
        allowLoadMore = false;
        chatMessageSent = true;
        replyChatMessage = null;
        sentChatMessage = chatMessage;
    }

    public void loadSpecificMessage(ChatMessage message) {
        loadingSpecificChatMessage = message;
        isLoadingSpecificMessage = true;
    }

    public boolean isLoadingSpecificMessage() {
        return isLoadingSpecificMessage;
    }

    /**
     * This resets only the flag. loadingSpecificChatMessage keeps its last value until
     * loadSpecificMessage replaces it.
     */
    public void clearLoadingSpecificMessage() {
        isLoadingSpecificMessage = false;
    }
}
