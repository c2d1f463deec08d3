/*
 * Provides SelfGrowthService to Koin by resolving ServerConfig from the scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.bralador.bralador.network.service.SelfGrowthService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelfGrowthServiceProvider : Function2<Scope, ParametersHolder, SelfGrowthService> {
    /**
     * The value returned is ServerConfig's loyaltyService property, which has to be of type
     * SelfGrowthService for this to compile.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SelfGrowthService =
        scope.get<ServerConfig>().loyaltyService
}
