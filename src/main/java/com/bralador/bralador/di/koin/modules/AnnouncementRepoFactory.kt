/*
 * Builds the AnnouncementRepo implementation for Koin. It resolves its one collaborator,
 * AnnouncementService, from the scope the definition runs in.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.network.service.AnnouncementService
import com.bralador.bralador.repositories.AnnouncementRepo
import com.bralador.bralador.repositories.AnnouncementRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnnouncementRepoFactory : Function2<Scope, ParametersHolder, AnnouncementRepo> {
    override fun invoke(single: Scope, it: ParametersHolder): AnnouncementRepo {
        // Koin throws its missing-definition error here if no AnnouncementService is declared in
        // the graph.
        return AnnouncementRepoImpl(
            single.get<AnnouncementService>()
        )
    }
}
