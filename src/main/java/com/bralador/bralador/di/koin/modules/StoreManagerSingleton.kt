/*
 * Builds the store manager by resolving its logger, chat, user, challenge, journey, communities
 * and Pusher dependencies from the Koin scope, in the order its constructor takes them.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.StoreManagerImpl
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.managers.server.life_challenge.interfaces.LifeChallengeService
import com.bralador.bralador.managers.server.user_journey.UserJourneyService
import com.bralador.bralador.network.service.UserService
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.sockets.PusherManager
import kotlin.LazyThreadSafetyMode
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreManagerSingleton : (Scope, ParametersHolder) -> StoreManager {

    override fun invoke(scope: Scope, it: ParametersHolder): StoreManager {
        // Every dependency except the communities repository is resolved eagerly here, so a
        // missing definition for any of them fails at construction.
        return StoreManagerImpl(
                scope.get<Logger>(),
                scope.get<ChatThreadService>(),
                scope.get<ChatService>(),
                scope.get<UserService>(),
                scope.get<LifeChallengeService>(),
                scope.get<UserJourneyService>(),
                scope.get<UserManager>(),
                // Resolved lazily on first use
                lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<MyCommunitiesRepo>() },
                scope.get<PusherManager>()
        )
    }

}
