/*
 * Creates JourneyCheckupViewModelImpl by resolving its three constructor dependencies from the
 * Koin scope by type. It reads no injection parameters, so callers need not pass any.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.checkup.JourneyCheckupViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object JourneyCheckupViewModelFactory : (Scope, ParametersHolder) -> JourneyCheckupViewModelImpl {

    override fun invoke(scope: Scope, it: ParametersHolder): JourneyCheckupViewModelImpl =
        JourneyCheckupViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
