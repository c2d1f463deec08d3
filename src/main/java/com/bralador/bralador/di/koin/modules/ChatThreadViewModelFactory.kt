/*
 * Builds a ChatThreadViewModelImpl from three positional Koin parameters (chat key, ChatThread and
 * an enter-animation flag) plus nine dependencies resolved from the scope. The constructor is
 * called with positional arguments, so the sequence in the return statement is what binds each
 * value to its parameter.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.repositories.HelpersFeedRepo
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepo
import com.bralador.bralador.viewModels.ChatThreadViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChatThreadViewModelFactory : (Scope, ParametersHolder) -> ChatThreadViewModelImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): ChatThreadViewModelImpl {
        val chatKey = params.elementAt<String>(0, String::class)
        val chatThread = params.elementAt<ChatThread>(1, ChatThread::class)
        // All three parameters are required; passing fewer makes elementAt throw at the first
        // missing index.
        val shouldAnimateToAddNewMessageOnEnter = params.elementAt<Boolean>(2, Boolean::class)

        // Unlike BaseChatViewModelFactory, StoreManager is resolved from the scope here rather
        // than passed by the caller.
        val storeManager = scope.get<StoreManager>()
        val logger = scope.get<Logger>()
        val conversationsRepo = scope.get<ConversationsRepo>()
        val chatRepo = scope.get<ChatRepo>()
        val helpersFeedRepo = scope.get<HelpersFeedRepo>()
        val mentorsSessionsRepo = scope.get<MentorsSessionsRepo>()
        val analyticsManager = scope.get<AnalyticsManager>()
        val preOnBoardingRepo = scope.get<PreOnBoardingRepo>()

        // Arguments are positional, so this sequence must track the constructor's parameter order;
        // a reordered constructor would either fail to compile or, where parameters share a type,
        // receive the wrong value. ChatThreadService is resolved inline as the last argument.
        return ChatThreadViewModelImpl(
            conversationsRepo,
            storeManager,
            logger,
            chatRepo,
            mentorsSessionsRepo,
            helpersFeedRepo,
            analyticsManager,
            chatKey,
            chatThread,
            shouldAnimateToAddNewMessageOnEnter,
            preOnBoardingRepo,
            scope.get<com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService>(),
        )
    }
}
