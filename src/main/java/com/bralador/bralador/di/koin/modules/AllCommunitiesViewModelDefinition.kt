/*
 * Koin factory for AllCommunitiesViewModelImpl: both constructor arguments come from scope.get(),
 * each typed by its constructor position, and any passed parameters go unused.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.community.AllCommunitiesViewModelImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AllCommunitiesViewModelDefinition : Function2<Scope, ParametersHolder, AllCommunitiesViewModelImpl> {
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AllCommunitiesViewModelImpl =
      AllCommunitiesViewModelImpl(
          scope.get(),
          scope.get()
      )
}
