package com.bralador.bralador.di.koin.modules

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import app.chat.storage.FeedDao
import app.chat5.ChatMessageMediator
import com.bralador.bralador.db.room.BraladorDb
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ui.community.CommunityFeedViewModel

/**
 * The community feed: its table's DAO and its view model, made from the feed fragment's arguments
 * (the room's id under "arg_chat_room_id", a linked message's id under "arg_message_id").
 */
val communityFeedModule = module {
    factory { FeedDao(get<BraladorDb>()) }

    viewModel { (arguments: Bundle?) ->
        val roomId = arguments?.getString("arg_chat_room_id")
        val messageId = arguments?.getString("arg_message_id")
        CommunityFeedViewModel(
            roomId, messageId, arguments?.getString("_user_context_"), get(), get(),
            roomId?.let { ChatMessageMediator(it, messageId, get(), get()) }, get(), get(),
            androidContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager,
            get(), get(), get()
        )
    }
}
