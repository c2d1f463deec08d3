/*
 * Builds SetBirthDateBottomSheetViewModelImpl for Koin, resolving its three constructor arguments
 * from the supplied scope by inferred type; the ParametersHolder passed in is not read.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.ui.aggregated_architecture.birthdate.set.SetBirthDateBottomSheetViewModelImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetBirthDateBottomSheetViewModelDefinition : Function2<Scope, ParametersHolder, SetBirthDateBottomSheetViewModelImpl> {
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SetBirthDateBottomSheetViewModelImpl =
      SetBirthDateBottomSheetViewModelImpl(
          scope.get(),
          scope.get(),
          scope.get()
      )
}
