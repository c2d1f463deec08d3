/*
 * Koin definition that yields UserJourneyService by resolving ServerConfig from the given scope
 * and returning its userJourneyService property.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.managers.server.user_journey.UserJourneyService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserJourneyServiceProvider : Function2<Scope, ParametersHolder, UserJourneyService> {
    /**
     * ParametersHolder is not consulted at all.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserJourneyService =
        scope.get<ServerConfig>().userJourneyService
}
