/*
 * Constructs ProfileEditViewModelImpl for Koin by resolving four dependencies from the scope, one
 * per constructor parameter, each type inferred from its position; injection parameters are
 * unused.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileEditViewModelImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileEditViewModelDefinition : Function2<Scope, ParametersHolder, ProfileEditViewModelImpl> {
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ProfileEditViewModelImpl =
      ProfileEditViewModelImpl(
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get()
      )
}
