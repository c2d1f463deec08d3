/*
 * Supplies Koin with the RecommendationsBarRepo. It combines the RecommendationsBarService with
 * the PusherManager from the sockets package and a Logger, all looked up in the invoking scope.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.network.service.RecommendationsBarService
import com.bralador.bralador.repositories.recommendations_bar.RecommendationsBarRepo
import com.bralador.bralador.repositories.recommendations_bar.RecommendationsBarRepoImpl
import com.bralador.bralador.sockets.PusherManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RecommendationsBarRepoFactory : Function2<Scope, ParametersHolder, RecommendationsBarRepo> {

    override fun invoke(single: Scope, it: ParametersHolder): RecommendationsBarRepo {
        // Nothing here connects or configures the PusherManager; the factory passes along whatever
        // instance the graph provides.
        return RecommendationsBarRepoImpl(
            single.get<RecommendationsBarService>(),
            single.get<PusherManager>(),
            single.get<Logger>()
        )
    }
}
