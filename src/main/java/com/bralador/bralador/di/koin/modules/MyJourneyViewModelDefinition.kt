/*
 * Builds MyJourneyViewModelImpl for Koin; its three arguments are looked up in the scope in
 * constructor order, so changing that constructor's parameter types changes what gets resolved.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.challenge.MyJourneyViewModelImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyJourneyViewModelDefinition : Function2<Scope, ParametersHolder, MyJourneyViewModelImpl> {
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): MyJourneyViewModelImpl =
      MyJourneyViewModelImpl(
          scope.get(),
          scope.get(),
          scope.get()
      )
}
