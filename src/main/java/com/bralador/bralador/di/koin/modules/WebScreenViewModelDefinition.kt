/*
 * Koin factory for WebScreenViewModelImpl that combines five scope-resolved dependencies with a
 * WebScreenDisplayData supplied by the caller at injection time.
 */
package com.bralador.bralador.di.koin.modules

import app.navigation.WebScreenDisplayData
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenActivity
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenViewModelImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WebScreenViewModelDefinition : Function2<Scope, ParametersHolder, WebScreenViewModelImpl> {
  /**
   * The caller must pass the WebScreenDisplayData as the first injection parameter, since
   * elementAt(0, ...) reads position zero as that type.
   */
  override fun invoke(scope: Scope, parameterHolder: ParametersHolder): WebScreenViewModelImpl =
      WebScreenViewModelImpl(
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          parameterHolder.elementAt(0, WebScreenDisplayData::class)
      )
}
