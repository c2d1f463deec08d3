/*
 * Supplies ClientPopupService for Koin by reading the clientPopupService property of ServerConfig,
 * which is itself fetched from the scope on each call.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.network.service.ClientPopupService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClientPopupServiceProvider : Function2<Scope, ParametersHolder, ClientPopupService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClientPopupService =
        scope.get<ServerConfig>().clientPopupService
}
