/*
 * Distinct integer view-type ids for chat rows: received and sent text, headers, thread roots,
 * normal rows and typing rows.
 */
package com.bralador.bralador.fragments.chat.chatroom.base;

public interface ChatAdapterConstants {

    int ViewType_TextMessageReceived = 0;
    int ViewType_TextMessageSent = 1;
    int ViewType_Header = 2;
    int ViewType_MessageThreadRoot = 3;
    int ViewType_Normal = 4;
    int ViewType_Typing = 5;
    int ViewType_HelperHeader = 6;
}
