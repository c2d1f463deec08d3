package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.network.service.ZenneNiaService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves ServerConfig again on each injection and returns its zenneNiaService; this
 * object keeps no instance.
 */
internal object ZenneNiaServiceProvider : Function2<Scope, ParametersHolder, ZenneNiaService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZenneNiaService =
        scope.get<ServerConfig>().zenneNiaService
}
