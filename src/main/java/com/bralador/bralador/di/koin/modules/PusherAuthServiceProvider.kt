/*
 * Resolves PusherAuthService for Koin by getting ServerConfig from the passed scope and returning
 * its pusherAuthService, so ServerConfig must be resolvable there.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.network.service.PusherAuthService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PusherAuthServiceProvider : Function2<Scope, ParametersHolder, PusherAuthService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PusherAuthService =
        scope.get<ServerConfig>().pusherAuthService
}
