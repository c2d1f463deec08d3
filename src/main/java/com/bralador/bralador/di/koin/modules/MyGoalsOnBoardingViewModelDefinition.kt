/*
 * Koin definition that constructs MyGoalsOnBoardingViewModelImpl from three dependencies resolved
 * in the caller's scope, each inferred from its constructor parameter type, ignoring the
 * ParametersHolder.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.goals.MyGoalsOnBoardingViewModelImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyGoalsOnBoardingViewModelDefinition : Function2<Scope, ParametersHolder, MyGoalsOnBoardingViewModelImpl> {
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): MyGoalsOnBoardingViewModelImpl =
      MyGoalsOnBoardingViewModelImpl(
          scope.get(),
          scope.get(),
          scope.get()
      )
}
