/*
 * Builds a LiveSessionViewModelImpl for Koin from scope dependencies only; each scope.get() takes
 * its type from the named argument it fills, so a missing definition fails when the view model is
 * created.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.mentored_session.livesession.LiveSessionViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LiveSessionViewModelCreator: ((Scope, ParametersHolder) -> LiveSessionViewModelImpl) {
    override fun invoke(scope: Scope, it: ParametersHolder): LiveSessionViewModelImpl {
        return LiveSessionViewModelImpl(
            sessionsRepo = scope.get(),
            logger = scope.get(),
            analyticsManager = scope.get()
        )
    }
}
