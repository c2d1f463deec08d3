/*
 * Binds an introduction header row by converting the message with htmlCompatWithBreakLines into
 * the text view. Link taps in that text are forwarded as URLs to the SpanTextClickListener given
 * at construction.
 */
package com.bralador.bralador.fragments.chat.chatroom.personal

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.events.SpanTextClickListener
import com.bralador.bralador.utils.handleUrlClicks
import com.bralador.bralador.utils.htmlCompatWithBreakLines

class PersonalChatIntroductionHeaderViewHolder(view: View, private val clickListener: SpanTextClickListener) : RecyclerView.ViewHolder(view) {
    val lipcihMessage: TextView = view.findViewById(R.id.lipcihMessage)

    fun bindView(headerData: ChatHeaderData.IntroductionHeader) {
        lipcihMessage.text = headerData.message.htmlCompatWithBreakLines()
        // Click handling is attached again on each bind, after the new text is set, so it applies
        // to the current message.
        lipcihMessage.handleUrlClicks { url -> clickListener.onUrlClicked(url) }
    }
}
