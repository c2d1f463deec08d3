/*
 * Supplies the AnnouncementService by resolving ServerConfig from the Koin scope and returning its
 * announcementService property; any parameters passed at resolution are ignored.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.network.service.AnnouncementService


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Invoke fails if ServerConfig cannot be resolved from the given scope.
 */
internal object AnnouncementServiceFactory : Function2<Scope, ParametersHolder, AnnouncementService> {
  override fun invoke(scope: Scope, params: ParametersHolder): AnnouncementService {
    return scope.get<ServerConfig>().announcementService
  }
}
