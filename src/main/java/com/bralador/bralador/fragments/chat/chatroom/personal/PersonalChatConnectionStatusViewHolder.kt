/*
 * Shows one line of text for a chat connection status header, choosing the message by status
 * subtype and filling it with that status's first name.
 */
package com.bralador.bralador.fragments.chat.chatroom.personal

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R

class PersonalChatConnectionStatusViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    private val context: Context = view.context
    private val lipchMessage: TextView = view.findViewById(R.id.lipchMessage)
    fun bindView(headerData: ChatHeaderData.ChatConnectionStatus) {
        // Each of the four listed statuses picks its own string resource, formatted with
        // firstName; any other subtype sets the text to null.
        lipchMessage.text = when (headerData) {
            is ChatHeaderData.ChatConnectionStatus.Connected -> view.context.getString(R.string.you_are_now_connected_with_format, headerData.firstName)
            is ChatHeaderData.ChatConnectionStatus.PendingOther -> view.context.getString(R.string.pending_other_message, headerData.firstName)
            is ChatHeaderData.ChatConnectionStatus.NotConnected -> view.context.getString(R.string.connect_with_other_message, headerData.firstName)
            is ChatHeaderData.ChatConnectionStatus.PendingOwn -> view.context.getString(R.string.other_user_connected_with_me_format, headerData.firstName)
            else -> null
        }
    }

}
