/*
 * Builds a PersonalChatViewModelImpl from three positional Koin parameters (chat key, chat title
 * and PrePopulatedData) plus eighteen dependencies resolved from the scope, including the Android
 * Application. Every dependency is resolved before the constructor runs, so a missing definition
 * fails the whole creation first. The constructor is then called with positional arguments in an
 * order that differs from the order of resolution.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.fragments.chat.chatroom.personal.PersonalChatHeaderDataCreator
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.managers.interfaces.ChatRoomManager
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.ToastManager
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.server.chat.ChatManager
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.PersonalChatViewModelImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PersonalChatViewModelFactory : (Scope, ParametersHolder) -> PersonalChatViewModelImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): PersonalChatViewModelImpl {
        val chatKey = params.elementAt<String>(0, String::class)
        // chatKey and chatTitle are both Strings, so a caller that swaps them still compiles and
        // gets a view model keyed by the title.
        val chatTitle = params.elementAt<String>(1, String::class)
        // Index 2 must hold a PrePopulatedData; it is read with a non-null type and handed
        // straight to the constructor.
        val prePopulatedData = params.elementAt<PrePopulatedData>(2, PrePopulatedData::class)

        val storeManager = scope.get<StoreManager>()
        val logger = scope.get<Logger>()
        val conversationsRepo = scope.get<ConversationsRepo>()
        val usersRepo = scope.get<UsersRepo>()
        val chatRepo = scope.get<ChatRepo>()
        val analyticsManager = scope.get<AnalyticsManager>()
        val configRepo = scope.get<ConfigRepo>()
        // Koin looks definitions up by class, and the ChatRoom type argument is erased at runtime,
        // so this resolves whatever is registered for ChatRoomManager.
        val chatRoomManager = scope.get<ChatRoomManager<ChatRoom>>()
        val chatManager = scope.get<ChatManager>()
        val dateManager = scope.get<DateManager>()
        val chatService = scope.get<ChatService>()
        val userManager = scope.get<UserManager>()
        val chatThreadService = scope.get<ChatThreadService>()
        val toastManager = scope.get<ToastManager>()
        val application = scope.androidApplication()
        val headerDataCreator = scope.get<PersonalChatHeaderDataCreator>()
        val deepLinkUtils = scope.get<DeepLinkUtils>()
        val preOnBoardingRepo = scope.get<PreOnBoardingRepo>()

        // Positional arguments: chatKey must precede chatTitle, and both follow logger. Because
        // they share a type, a constructor that swapped them would still compile, so this sequence
        // must be checked against the constructor whenever either changes.
        return PersonalChatViewModelImpl(
            conversationsRepo,
            application,
            userManager,
            dateManager,
            headerDataCreator,
            configRepo,
            storeManager,
            chatService,
            chatThreadService,
            chatRoomManager,
            chatManager,
            chatRepo,
            toastManager,
            usersRepo,
            analyticsManager,
            logger,
            chatKey,
            chatTitle,
            prePopulatedData,
            deepLinkUtils,
            preOnBoardingRepo
        )
    }
}
