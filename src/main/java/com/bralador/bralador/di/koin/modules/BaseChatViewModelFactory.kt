/*
 * Builds a BaseChatViewModelImpl from two caller-supplied Koin parameters and ten dependencies
 * resolved from the Koin scope. The object's function type (Scope, ParametersHolder) matches a
 * Koin definition with a Scope receiver, so it can be passed wherever such a definition lambda is
 * expected. Parameters are read by position, so the caller must pass the chat key first and the
 * StoreManager second.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.network.service.UserService
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.HelpersFeedRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.BaseChatViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// BaseChatViewModelFactory handles creation of BaseChatViewModelImpl, providing the chatKey
// and storeManager parameters, along with required Koin scoped dependencies.
object BaseChatViewModelFactory : (Scope, ParametersHolder) -> BaseChatViewModelImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): BaseChatViewModelImpl {
        // Index 0 must be the chat key String; Koin's elementAt throws when fewer parameters were
        // passed than the index needs.
        val chatKey = params.elementAt<String>(0, String::class)
        // StoreManager is taken from the caller's parameters here, not from the scope, so a caller
        // that passes only the chat key fails at this index.
        val storeManager = params.elementAt<StoreManager>(1, StoreManager::class)

        // Each scope.get resolves a registered definition for its type and throws if none exists.
        val configRepo = scope.get<ConfigRepo>()
        val chatRepo = scope.get<ChatRepo>()
        val analyticsManager = scope.get<AnalyticsManager>()
        val logger = scope.get<Logger>()
        val userService = scope.get<UserService>()
        val conversationsRepo = scope.get<ConversationsRepo>()
        val helpersFeedRepo = scope.get<HelpersFeedRepo>()
        val chatThreadService = scope.get<ChatThreadService>()
        val deepLinkUtils = scope.get<DeepLinkUtils>()
        val myUserRepo = scope.get<MyUserRepo>()

        // Arguments are named, so their order here need not follow the constructor; chatKey is
        // what becomes chatRoomId.
        return BaseChatViewModelImpl(
            chatRoomId = chatKey,
            configRepo = configRepo,
            chatRepo = chatRepo,
            storeManager = storeManager,
            analyticsManager = analyticsManager,
            userService = userService,
            logger = logger,
            conversationsRepo = conversationsRepo,
            helpersFeedRepo = helpersFeedRepo,
            chatThreadService = chatThreadService,
            deepLinkUtils = deepLinkUtils,
            myUserRepo = myUserRepo
        )
    }
}
