/*
 * Builds the UploadMediaRepo for Koin from a Logger and the BraladorService in the server manager
 * package. FeatureRequestRepoFactory resolves the same pair in the same order.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.bralador.BraladorService
import com.bralador.bralador.repositories.UploadMediaRepo
import com.bralador.bralador.repositories.UploadMediaRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadMediaRepoFactory : Function2<Scope, ParametersHolder, UploadMediaRepo> {

    override fun invoke(single: Scope, it: ParametersHolder): UploadMediaRepo {
        // Resolution fails here unless a BraladorService definition exists in the graph.
        return UploadMediaRepoImpl(
            single.get<Logger>(),
            single.get<BraladorService>()
        )
    }
}
