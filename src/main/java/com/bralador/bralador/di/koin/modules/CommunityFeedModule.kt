package com.bralador.bralador.di.koin.modules

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import app.chat.storage.FeedDao
import app.chat5.ChatMessageMediator
import com.bralador.bralador.db.room.BraladorDb
import app.events2.AppHelpers
import app.profile.avatar.ChatInputViewModel
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.repositories.MyUserRepo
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
            get(), get(), get(), get()
        )
    }

    // The post editor's view model (in no Koin module of the first commit), made from the editor's
    // arguments: the room, the pre-populated text; its author is the signed-in user.
    viewModel { (arguments: Bundle?) ->
        val myUserRepo = get<MyUserRepo>()
        ChatInputViewModel(
            arguments?.getString("arg_chat_room_id").orEmpty(),
            arguments?.let { AppHelpers.getParcelableCompat(it, "PRE_POPULATED_CHAT_DATA", PrePopulatedData::class.java) },
            myUserRepo.myUser.value?.id, myUserRepo, get(), get(), get(), androidContext(), get(), get()
        )
    }
}
