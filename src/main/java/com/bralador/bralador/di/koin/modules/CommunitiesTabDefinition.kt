/*
 * Creates a CommunitiesTabViewModelImpl from the config repository and logger in the Koin scope,
 * and ignores any parameters passed by the caller.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.ui.aggregated_architecture.tabs.communities.CommunitiesTabViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommunitiesTabDefinition: Function2<Scope,ParametersHolder,CommunitiesTabViewModelImpl>{
    override fun invoke(scope: Scope, it: ParametersHolder): CommunitiesTabViewModelImpl {
    // Both lookups are unqualified, so a missing ConfigRepo or Logger definition makes Koin throw
    // here.
    return CommunitiesTabViewModelImpl(
        scope.get<ConfigRepo>(ConfigRepo::class, null, null),
        scope.get<Logger>(Logger::class, null, null)
    )
    }
}
