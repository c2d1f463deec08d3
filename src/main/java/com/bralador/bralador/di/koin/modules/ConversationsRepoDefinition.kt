/*
 * Koin definition that builds a ConversationsRepo from nine dependencies taken from the scope.
 * Three of them are repositories (MyUserRepo, ChatRepo and UsersRepo), so requesting it also
 * resolves those repositories' own definitions.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.db.room.ConversationsUiDao
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepoImpl
import com.bralador.bralador.sockets.PusherManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConversationsRepoDefinition : Function2<Scope, ParametersHolder, ConversationsRepo> {
    override fun invoke(scope: Scope, params: ParametersHolder): ConversationsRepo {
        // The dependencies are resolved each time invoke runs. params is not used, so parameters
        // passed by a caller have no effect.
        return ConversationsRepoImpl(
            scope.get<MyUserRepo>(),
            scope.get<ConversationsUiDao>(),
            scope.get<Logger>(),
            scope.get<ChatService>(),
            scope.get<ChatRepo>(),
            scope.get<UsersRepo>(),
            scope.get<StoreManager>(),
            scope.get<DateManager>(),
            scope.get<PusherManager>(),
        )
    }
}
