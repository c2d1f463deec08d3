/*
 * Koin factory that builds AccessCodeViewModelImpl, filling all three constructor arguments from
 * the scope by their inferred types; any passed parameters are ignored.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.preregistration.accesscode.AccessCodeViewModelImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccessCodeViewModelDefinition : Function2<Scope, ParametersHolder, AccessCodeViewModelImpl> {
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AccessCodeViewModelImpl =
  AccessCodeViewModelImpl(
      scope.get(),
      scope.get(),
      scope.get()
  )
}
