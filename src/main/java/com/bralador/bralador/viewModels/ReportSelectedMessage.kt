/*
 * Reports a selected message under the given report type and shows a confirmation toast, doing
 * nothing for non-text messages.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.R
import com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI

internal suspend fun PersonalChatViewModelImpl.reportSelectedMessage(
    selectedMessage: ChatMessageUI,
    reportType: String
) {
    val textMessage = selectedMessage as? ChatMessageUI.TextMessage ?: return
    chatRepo.reportMessage(reportType, textMessage.message)
    // The toast runs only after reportMessage returns without throwing.
    toastManager.showToast(R.string.message_reported)
}
