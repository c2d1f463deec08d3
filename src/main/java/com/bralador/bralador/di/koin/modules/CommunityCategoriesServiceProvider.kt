/*
 * Koin definition that returns the CommunityCategoriesService exposed by ServerConfig;
 * ServerConfig is looked up from the scope passed in, and ParametersHolder is never read.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.network.service.CommunityCategoriesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommunityCategoriesServiceProvider : Function2<Scope, ParametersHolder, CommunityCategoriesService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommunityCategoriesService =
        scope.get<ServerConfig>().communityCategoriesService
}
