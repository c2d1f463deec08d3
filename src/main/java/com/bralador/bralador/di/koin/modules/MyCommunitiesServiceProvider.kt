/*
 * Koin definition for MyCommunitiesService: it fetches ServerConfig from the scope given at
 * resolution and returns that config's myCommunitiesService, ignoring any injection parameters.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.network.service.MyCommunitiesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyCommunitiesServiceProvider : Function2<Scope, ParametersHolder, MyCommunitiesService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MyCommunitiesService =
        scope.get<ServerConfig>().myCommunitiesService
}
