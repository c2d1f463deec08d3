/*
 * Koin definition that builds a UserJourneyRepo whose only dependency is a UserJourneyService from
 * the scope. params is ignored, and a missing UserJourneyService definition makes resolution
 * throw.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.server.user_journey.UserJourneyService
import com.bralador.bralador.repositories.UserJourneyRepo
import com.bralador.bralador.repositories.UserJourneyRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserJourneyRepoDefinition : Function2<Scope, ParametersHolder, UserJourneyRepo> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserJourneyRepo {
        return UserJourneyRepoImpl(
            scope.get<UserJourneyService>(),
        )
    }
}
