package com.bralador.bralador.activities

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.managers.server.chat.interfaces.ChatMessageQuery

/**
 * Follows the thread list's scrolling: at the bottom the new-message button is hidden and its
 * count reset; reaching the top asks for the page of replies before the first one shown.
 */
class ChatThreadScrollListener(private val activity: ChatThreadActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
        val messages = activity.messages
        val atBottom = messages.isEmpty() || layoutManager.findLastVisibleItemPosition() >= messages.size - 1
        activity.isAtBottom = atBottom
        if (atBottom) {
            val button = activity.binding.newMessageButton
            button.newMessageCount.set(0)
            button.visibility = android.view.View.GONE
        }
        // Only a scroll towards the top pages in older replies.
        if (dy < 0 && activity.canLoadMore && layoutManager.findFirstVisibleItemPosition() == 0) {
            val first = messages.firstOrNull { !it.isThreadRoot } ?: return
            activity.requestMessages(ChatMessageQuery.before(first.createdAt))
        }
    }
}
