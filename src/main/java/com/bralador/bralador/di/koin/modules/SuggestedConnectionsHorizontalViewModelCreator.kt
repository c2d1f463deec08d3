/*
 * Builds a SuggestedConnectionsHorizontalViewModelImpl for Koin using only the social repository,
 * analytics manager and logger from the scope; unlike the full-screen variant, it takes no type or
 * ids from the caller.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.social.horizontal.SuggestedConnectionsHorizontalViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SuggestedConnectionsHorizontalViewModelCreator: ((Scope, ParametersHolder) -> SuggestedConnectionsHorizontalViewModelImpl) {
    override fun invoke(scope: Scope, it: ParametersHolder): SuggestedConnectionsHorizontalViewModelImpl {
        return SuggestedConnectionsHorizontalViewModelImpl(
            socialRepo = scope.get(),
            analyticsManager = scope.get(),
            logger = scope.get()
        )
    }
}
