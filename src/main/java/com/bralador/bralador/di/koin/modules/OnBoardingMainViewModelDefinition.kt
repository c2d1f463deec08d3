/*
 * Koin factory for OnBoardingMainViewModelImpl that resolves its two constructor dependencies from
 * the scope and takes nothing from the parameters passed at injection.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.onboarding.OnBoardingMainViewModelImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnBoardingMainViewModelDefinition : Function2<Scope, ParametersHolder, OnBoardingMainViewModelImpl> {
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): OnBoardingMainViewModelImpl =
      OnBoardingMainViewModelImpl(
          scope.get(),
          scope.get()
      )
}
