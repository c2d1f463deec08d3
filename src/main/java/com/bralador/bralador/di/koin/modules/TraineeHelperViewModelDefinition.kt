/*
 * Koin definition for TraineeHelperViewModelImpl: five constructor arguments resolved from the
 * scope, each by the type of its constructor parameter, with injection parameters ignored.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.TraineeHelperViewModelImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TraineeHelperViewModelDefinition : Function2<Scope, ParametersHolder, TraineeHelperViewModelImpl> {
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): TraineeHelperViewModelImpl =
      TraineeHelperViewModelImpl(
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get()
      )
}
