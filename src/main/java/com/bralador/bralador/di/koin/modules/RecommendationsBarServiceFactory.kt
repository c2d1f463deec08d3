/*
 * Supplies the RecommendationsBarService by resolving ServerConfig from the Koin scope and
 * returning its recommendationsBarService property, ignoring resolution parameters.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.network.service.RecommendationsBarService


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RecommendationsBarServiceFactory : Function2<Scope, ParametersHolder, RecommendationsBarService> {
  override fun invoke(scope: Scope, params: ParametersHolder): RecommendationsBarService {
    // The result depends only on the ServerConfig that this scope resolves.
    return scope.get<ServerConfig>().recommendationsBarService
  }
}
