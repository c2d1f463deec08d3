/*
 * Hands Koin the AppQuestionnaireService held by ServerConfig, so the service is resolved through
 * that config rather than built here.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.network.service.AppQuestionnaireService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppQuestionnaireServiceProvider : Function2<Scope, ParametersHolder, AppQuestionnaireService> {
    /**
     * Injection parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppQuestionnaireService =
        scope.get<ServerConfig>().appQuestionnaireService
}
