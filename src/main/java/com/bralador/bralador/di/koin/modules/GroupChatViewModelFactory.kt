/*
 * Builds a GroupChatViewModelImpl from a single Koin parameter, the chat key, plus nine
 * dependencies resolved from the scope, including the Android Application. Only index 0 is read,
 * so any further parameters a caller passes are ignored. The constructor is called positionally,
 * so the order in the return statement decides which value lands in which parameter.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepo
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.viewModels.GroupChatViewModelImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GroupChatViewModelFactory : (Scope, ParametersHolder) -> GroupChatViewModelImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): GroupChatViewModelImpl {
        val chatKey = params.elementAt<String>(0, String::class)

        val storeManager = scope.get<StoreManager>()
        val logger = scope.get<Logger>()
        val conversationsRepo = scope.get<ConversationsRepo>()
        val mentorsSessionsRepo = scope.get<MentorsSessionsRepo>()
        val chatRepo = scope.get<ChatRepo>()
        val analyticsManager = scope.get<AnalyticsManager>()
        // androidApplication() needs the Koin container to have been started with the Android
        // context; without it this call throws before the view model is built.
        val application = scope.androidApplication()
        val myUserRepo = scope.get<MyUserRepo>()
        val preOnBoardingRepo = scope.get<PreOnBoardingRepo>()
        val sharedPrefsUtils = scope.get<SharedPrefsUtils>()

        // chatKey sits between logger and preOnBoardingRepo, matching the constructor's positional
        // order.
        return GroupChatViewModelImpl(
            conversationsRepo,
            storeManager,
            mentorsSessionsRepo,
            chatRepo,
            myUserRepo,
            analyticsManager,
            application,
            logger,
            chatKey,
            preOnBoardingRepo,
            sharedPrefsUtils,
        )
    }
}
