/*
 * Supplies the ConfigService by resolving ServerConfig from the Koin scope and returning its
 * configService property.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.network.service.ConfigService


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder argument is ignored, so callers cannot customise the result.
 */
internal object ConfigServiceFactory : Function2<Scope, ParametersHolder, ConfigService> {
  override fun invoke(scope: Scope, params: ParametersHolder): ConfigService {
    return scope.get<ServerConfig>().configService
  }
}
