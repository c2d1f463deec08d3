/*
 * Supplies the ContentFeedService by resolving ServerConfig from the Koin scope and returning its
 * contentFeedService property.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.network.service.ContentFeedService


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolution parameters are ignored; the result depends only on the ServerConfig in scope.
 */
internal object ContentFeedServiceFactory : Function2<Scope, ParametersHolder, ContentFeedService> {
  override fun invoke(scope: Scope, params: ParametersHolder): ContentFeedService {
    return scope.get<ServerConfig>().contentFeedService
  }
}
