/*
 * Screen states of the instant-chat helper, each paired with a fixed integer value.
 */
package com.bralador.bralador.viewModels

enum class InstantChatHelperState (val value: Int){
    DEFAULT (1),
    FIRST_TIMER (2),
    NO_CHATS_FOUND (3),
}
