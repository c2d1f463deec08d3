/*
 * Supplies the HelpersFeedService by resolving ServerConfig from the Koin scope and returning its
 * helpersFeedService property.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.network.service.HelpersFeedService


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolution parameters are ignored; the result depends only on the ServerConfig in scope.
 */
internal object HelpersFeedServiceFactory : Function2<Scope, ParametersHolder, HelpersFeedService> {
  override fun invoke(scope: Scope, params: ParametersHolder): HelpersFeedService {
    return scope.get<ServerConfig>().helpersFeedService
  }
}
