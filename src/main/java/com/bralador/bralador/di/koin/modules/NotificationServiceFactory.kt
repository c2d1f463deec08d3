/*
 * Supplies the NotificationService by resolving ServerConfig from the Koin scope and returning its
 * notificationService property, ignoring resolution parameters.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.managers.server.notifications.NotificationService


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationServiceFactory : Function2<Scope, ParametersHolder, NotificationService> {
  override fun invoke(scope: Scope, params: ParametersHolder): NotificationService {
    // Throws if ServerConfig cannot be resolved from this scope.
    return scope.get<ServerConfig>().notificationService
  }
}
