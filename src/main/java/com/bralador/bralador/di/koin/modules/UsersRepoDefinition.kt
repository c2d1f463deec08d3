/*
 * Koin definition that builds a UsersRepo from a StoreManager, UserService, BuddyProgramService
 * and PusherManager resolved from the scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.server.buddyprogram.BuddyProgramService
import com.bralador.bralador.network.service.UserService
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.repositories.UsersRepoImpl
import com.bralador.bralador.sockets.PusherManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UsersRepoDefinition : Function2<Scope, ParametersHolder, UsersRepo> {
    override fun invoke(scope: Scope, params: ParametersHolder): UsersRepo {
        // ConversationsRepoDefinition resolves a UsersRepo, so this definition must be registered
        // wherever conversations are built. params is unused.
        return UsersRepoImpl(
            scope.get<StoreManager>(),
            scope.get<UserService>(),
            scope.get<BuddyProgramService>(),
            scope.get<PusherManager>(),
        )
    }
}
