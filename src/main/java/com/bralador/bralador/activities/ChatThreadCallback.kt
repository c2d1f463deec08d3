package com.bralador.bralador.activities

import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import com.bralador.bralador.viewModels.BaseChatViewModelImpl
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The thread screen's follow (mode 0) and unfollow (mode 1) replies: a successful reply sets the
 * thread's follow flag and rebuilds the options menu, which swaps the Follow and Following items.
 */
class ChatThreadCallback(val activity: ChatThreadActivity, val mode: Int) : Callback<ChatThread> {
    override fun onResponse(call: Call<ChatThread>, response: Response<ChatThread>) {
        if (!response.isSuccessful) return
        (activity.chatViewModel as BaseChatViewModelImpl).chatThread?.isFollowing = mode == 0
        activity.invalidateOptionsMenu()
    }

    override fun onFailure(call: Call<ChatThread>, t: Throwable) {
        activity.logger.error("ChatThreadActivity", "Failed to change the thread's follow state", t)
    }
}
