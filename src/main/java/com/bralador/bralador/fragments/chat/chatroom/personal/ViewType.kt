/*
 * Lists the personal chat row kinds with fixed integer codes and maps a code back to its constant.
 */
package com.bralador.bralador.fragments.chat.chatroom.personal

import java.util.InputMismatchException

enum class ViewType(val intValue: Int) {
    TEXT_MESSAGE_SENT(0),
    TEXT_MESSAGE_RECEIVED(1),
    HEADER_CONNECTION_STATUS(2),
    HEADER_GOALS(3), HEADER_TEXT_ONLY(4),
    HEADER_INTRODUCTION(5);

    companion object {
        /**
         * Scans all constants linearly; an unknown code throws InputMismatchException rather than
         * returning null.
         */
        fun valueOf(value: Int) =
                values().firstOrNull { it.intValue == value }
                    ?: throw InputMismatchException("Can not create enum PersonalChatMessageAdapter.ViewType from Int: $value")
    }
}
