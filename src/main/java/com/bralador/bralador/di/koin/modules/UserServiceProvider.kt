/*
 * Hands Koin the UserService by resolving ServerConfig in the current scope and returning its
 * userService; injection parameters play no part.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.network.service.UserService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserServiceProvider : Function2<Scope, ParametersHolder, UserService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserService =
        scope.get<ServerConfig>().userService

}
