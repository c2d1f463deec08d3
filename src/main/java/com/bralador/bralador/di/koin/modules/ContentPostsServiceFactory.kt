/*
 * Supplies the ContentPostsService by resolving ServerConfig from the Koin scope and returning its
 * contentPostsService property.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.network.service.ContentPostsService


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolution parameters are ignored; the result depends only on the ServerConfig in scope.
 */
internal object ContentPostsServiceFactory : Function2<Scope, ParametersHolder, ContentPostsService> {
  override fun invoke(scope: Scope, params: ParametersHolder): ContentPostsService {
    return scope.get<ServerConfig>().contentPostsService
  }
}
