/*
 * Holds one text view for a personal-chat text header and shows the header's title in it when
 * bound.
 */
package com.bralador.bralador.fragments.chat.chatroom.personal

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R

class PersonalChatTextHeaderViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    val lipcthMessage: TextView = view.findViewById(R.id.lipcthMessage)

    fun bindView(headerData: ChatHeaderData.TextHeader) {
        lipcthMessage.text = headerData.title
    }
}
