package com.bralador.bralador.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityPersonalChatroomBinding
import com.bralador.bralador.managers.daily.practice.PrePopulatedData

/**
 * A one-to-one conversation, opened with its room id in the chatroomId extra; optional text to
 * pre-fill travels under PRE_POPULATED_CHAT_DATA and a message to scroll to under chatMessageId.
 */
class PersonalChatRoomActivity : BaseActivity() {

    private lateinit var binding: ActivityPersonalChatroomBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalChatroomBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        const val CHAT_ROOM_ID = "chatroomId"
        const val PRE_POPULATED_CHAT_DATA = "PRE_POPULATED_CHAT_DATA"
        const val CHAT_MESSAGE_ID = "chatMessageId"

        fun getIntent(
            context: Context,
            conversationId: String,
            prePopulatedData: PrePopulatedData? = null,
            messageId: String? = null
        ): Intent = Intent(context, PersonalChatRoomActivity::class.java).apply {
            putExtra(CHAT_ROOM_ID, conversationId)
            prePopulatedData?.let { putExtra(PRE_POPULATED_CHAT_DATA, it) }
            messageId?.let { putExtra(CHAT_MESSAGE_ID, it) }
        }
    }
}
