/*
 * Gives Koin the HumanaService by looking up ServerConfig in the supplied scope and returning its
 * humanaService; the ParametersHolder argument is ignored.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.network.service.HumanaService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HumanaServiceProvider : Function2<Scope, ParametersHolder, HumanaService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HumanaService {
        return scope.get<ServerConfig>().humanaService
    }
}
