/*
 * Callback asked to join the group chat with the given id.
 */
package com.bralador.bralador.fragments.chat.chatroom.group;

public interface JoinGroupListener {
    void onRequestJoinGroup(String chatGroupId);
}
