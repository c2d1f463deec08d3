/*
 * Builds a ChatRepo for Koin. The object is a Function2 of Scope and ParametersHolder, which is
 * the shape Koin accepts as a definition lambda. invoke resolves each collaborator from the given
 * scope and hands it to ChatRepoImpl.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.db.room.HeaderMessagesDao
import com.bralador.bralador.db.room.TextMessagesDao
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.managers.server.bralador.BraladorService
import com.bralador.bralador.network.service.UserService
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.repositories.ChatRepoImpl
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.sockets.PusherManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChatRepoDefinition : Function2<Scope, ParametersHolder, ChatRepo> {
    /**
     * params is ignored and every dependency comes from scope.get. That call throws if the scope
     * has no definition for the type, so all eleven types must be declared before a ChatRepo is
     * requested.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ChatRepo {
        return ChatRepoImpl(
            scope.get<ChatService>(),
            scope.get<ChatThreadService>(),
            scope.get<UserService>(),
            scope.get<BraladorService>(),
            scope.get<StoreManager>(),
            scope.get<TextMessagesDao>(),
            scope.get<HeaderMessagesDao>(),
            scope.get<DateManager>(),
            scope.get<PusherManager>(),
            scope.get<SharedPrefsUtils>(),
            scope.get<Logger>(),
        )
    }
}
