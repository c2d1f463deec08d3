/*
 * Builds a HomeViewModelImpl for Koin by resolving its config, user, analytics and logger
 * dependencies from the scope; no call parameters are read, so any that are passed are ignored.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.viewModels.HomeViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeViewModelCreator: ((Scope, ParametersHolder) -> HomeViewModelImpl)  {
    override fun invoke(scope: Scope, it: ParametersHolder): HomeViewModelImpl {
        return HomeViewModelImpl(
            configRepo = scope.get(),
            myUserRepo = scope.get(),
            analyticsManager = scope.get(),
            logger = scope.get()
        )
    }
}
