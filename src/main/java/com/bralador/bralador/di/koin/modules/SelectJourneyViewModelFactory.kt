/*
 * Creates SelectJourneyViewModelImpl from four dependencies, each resolved from the Koin scope by
 * the constructor parameter type at its position. The ParametersHolder is not read.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.select.SelectJourneyViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelectJourneyViewModelFactory : (Scope, ParametersHolder) -> SelectJourneyViewModelImpl {

    override fun invoke(scope: Scope, params: ParametersHolder): SelectJourneyViewModelImpl =
        SelectJourneyViewModelImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
