/*
 * Creates HelpersFeedViewModelImpl from five dependencies. Each one is resolved from the Koin
 * scope by the type of the constructor parameter in that position, and injection parameters go
 * unused.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.helpers.HelpersFeedViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HelpersFeedViewModelFactory : (Scope, ParametersHolder) -> HelpersFeedViewModelImpl {

    override fun invoke(scope: Scope, it: ParametersHolder): HelpersFeedViewModelImpl =
        HelpersFeedViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
