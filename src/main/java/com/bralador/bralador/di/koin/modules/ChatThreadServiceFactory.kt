/*
 * Supplies the ChatThreadService by resolving ServerConfig from the Koin scope and returning its
 * chatThreadService property, ignoring any resolution parameters.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.managers.server.interfaces.ServerConfig


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChatThreadServiceFactory : Function2<Scope, ParametersHolder, ChatThreadService> {
  override fun invoke(scope: Scope, params: ParametersHolder): ChatThreadService {
    // Whether each call yields a fresh or shared instance depends on ServerConfig's property.
    return scope.get<ServerConfig>().chatThreadService
  }
}
