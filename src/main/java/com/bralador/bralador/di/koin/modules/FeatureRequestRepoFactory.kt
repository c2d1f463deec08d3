package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.bralador.BraladorService
import com.bralador.bralador.repositories.FeatureRequestRepo
import com.bralador.bralador.repositories.FeatureRequestRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeatureRequestRepoFactory : Function2<Scope, ParametersHolder, FeatureRequestRepo> {

    override fun invoke(single: Scope, it: ParametersHolder): FeatureRequestRepo {
        // Depends on BraladorService from the server manager package rather than a network.service
        // type, so that definition must exist in the graph.
        return FeatureRequestRepoImpl(
            single.get<Logger>(),
            single.get<BraladorService>()
        )
    }
}
