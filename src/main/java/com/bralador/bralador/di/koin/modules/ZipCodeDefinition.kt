/*
 * Creates a ZipCodeViewModelImpl for Koin from the user and config repositories, analytics and
 * logger in the scope; caller parameters are not read.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.ui.zipcode.ZipCodeViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ZipCodeDefinition: Function2<Scope,ParametersHolder,ZipCodeViewModelImpl>{
    override fun invoke(scope: Scope, it: ParametersHolder): ZipCodeViewModelImpl {
    // Each get needs an unqualified definition reachable from this scope, and Koin throws on the
    // first one that is missing.
    return ZipCodeViewModelImpl(
        scope.get<MyUserRepo>(MyUserRepo::class, null, null),
        scope.get<ConfigRepo>(ConfigRepo::class, null, null),
        scope.get<AnalyticsManager>(AnalyticsManager::class, null, null),
        scope.get<Logger>(Logger::class, null, null)
    )
    }
}
