/*
 * Lets Koin obtain AuthService by resolving ServerConfig from the given scope and returning its
 * authService, which needs ServerConfig registered in that scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.auth.interfaces.AuthService
import com.bralador.bralador.managers.server.interfaces.ServerConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthServiceProvider : Function2<Scope, ParametersHolder, AuthService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthService =
        scope.get<ServerConfig>().authService
}
