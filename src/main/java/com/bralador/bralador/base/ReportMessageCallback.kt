/*
 * When a report request succeeds, shows the message-reported toast through the chat activity
 * without reading the response content.
 */
package com.bralador.bralador.base

import com.bralador.bralador.R
import com.bralador.bralador.managers.server.base.BaseCallback
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageChangeResponse

internal class ReportMessageCallback(private val chatActivity: BaseChatActivity) : BaseCallback<MessageChangeResponse>() {
    override fun onSuccess(
        response: MessageChangeResponse) {
        with(chatActivity) {
            toastManager.showToast(R.string.message_reported)
        }
    }
}
